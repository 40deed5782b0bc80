// Stands in for kotlinx.serialization.internal.GeneratedSerializer under the minified name the code uses; hands on to the real library.
package y2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface x_2<T> extends kotlinx.serialization.internal.GeneratedSerializer<T>, u2.a_2<T> {
    u2.a_2[] a();

    void b(x2.d_2 encoder, Object value);

    Object c(x2.c_2 decoder);

    w2.f_2 d();

    @Override
    default kotlinx.serialization.KSerializer<?>[] childSerializers() {
        return a();
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }

    @Override
    default void serialize(Encoder encoder, T value) {
        b(new x2.d_2(encoder), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    default T deserialize(Decoder decoder) {
        return (T) c(new x2.c_2(decoder));
    }
}
