// Stands in for kotlinx.serialization.builtins.BuiltinSerializersKt, kotlin.io.CloseableKt and kotlinx.serialization.descriptors.ContextAwareKt, merged under the minified name the code uses; hands on to the real library.
package v2;

import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class a_2 {
    public static void c(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static KClass<?> d(SerialDescriptor descriptor) {
        return ContextAwareKt.getCapturedKClass(descriptor);
    }

    public static <T> u2.a_2<T> e(KSerializer<T> serializer) {
        return new y2.DelegatingSerializer<>(BuiltinSerializersKt.getNullable(serializer));
    }
}
