// Stands in for kotlinx.serialization.internal.GeneratedSerializer under the name the code imports from the minified package; hands on to the real library.
package y2;

public interface GeneratedSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T>, u2.KSerializer<T> {
    @Override
    u2.KSerializer[] childSerializers();

    @Override
    w2.SerialDescriptor getDescriptor();

    void serialize(x2.Encoder encoder, Object value);

    Object deserialize(x2.Decoder decoder);

    @Override
    default void serialize(kotlinx.serialization.encoding.Encoder encoder, T value) {
        serialize(new x2.Encoder(encoder), (Object) value);
    }

    @Override
    @SuppressWarnings("unchecked")
    default T deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        return (T) deserialize(new x2.Decoder(decoder));
    }
}
