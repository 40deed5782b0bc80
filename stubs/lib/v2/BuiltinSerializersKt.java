// Stands in for kotlinx.serialization.builtins.BuiltinSerializersKt under the name the code imports from the minified package; hands on to the real library.
package v2;

import kotlinx.serialization.KSerializer;

public final class BuiltinSerializersKt {
    public static <T> u2.KSerializer<T> getNullable(KSerializer<T> serializer) {
        return new y2.DelegatingSerializer<>(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer));
    }
}
