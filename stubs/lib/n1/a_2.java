// Stands in for kotlin.LazyKt and kotlin.ResultKt, merged under the minified name the code uses; hands on to the real library.
package n1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    public static <T> d_2<T> c(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new d_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static void e(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
