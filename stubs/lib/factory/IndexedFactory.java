// Stands in for app.connector.ServiceFactory under the second name the code uses for it (the lazy child serializers); hands on to it.
package factory;

import app.connector.ServiceFactory;
import kotlin.jvm.functions.Function0;

public final class IndexedFactory implements Function0 {
    private final ServiceFactory factory;

    public IndexedFactory(int kind) {
        this.factory = new ServiceFactory(kind);
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
