// Stands in for kotlinx.serialization.protobuf.ProtoBuf (its Default instance) under the minified name the code uses; hands on to the real library.
package c3;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.protobuf.ProtoBuf;

public final class a_2 {
    public static final a_2 Default = new a_2(ProtoBuf.Default);
    public static final a_2 b = Default;

    private final ProtoBuf protoBuf;

    private a_2(ProtoBuf protoBuf) {
        this.protoBuf = protoBuf;
    }

    public <T> T a(DeserializationStrategy<T> deserializer, byte[] bytes) {
        return protoBuf.decodeFromByteArray(deserializer, bytes);
    }

    public <T> byte[] b(SerializationStrategy<T> serializer, T value) {
        return protoBuf.encodeToByteArray(serializer, value);
    }

    public <T> T decodeFromByteArray(DeserializationStrategy<T> deserializer, byte[] bytes) {
        return protoBuf.decodeFromByteArray(deserializer, bytes);
    }

    public <T> byte[] encodeToByteArray(SerializationStrategy<T> serializer, T value) {
        return protoBuf.encodeToByteArray(serializer, value);
    }
}
