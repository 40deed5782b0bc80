// Stands in for app.connector.ServiceFactory under the third name the code uses for it (the lazy child serializers); hands on to it.
package lambdas;

import app.connector.ServiceFactory;
import kotlin.jvm.functions.Function0;

public final class SerializerInitializer implements Function0 {
    private final ServiceFactory factory;

    public SerializerInitializer(int kind) {
        this.factory = new ServiceFactory(kind);
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
