// Stands in for kotlinx.serialization.encoding.CompositeDecoder under the minified name the code uses; hands on to the real library.
package x2;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class a_2 {
    public final kotlinx.serialization.encoding.CompositeDecoder input;

    public a_2(kotlinx.serialization.encoding.CompositeDecoder input) {
        this.input = input;
    }

    public final int Q(SerialDescriptor descriptor) {
        return input.decodeElementIndex(descriptor);
    }

    public final String p(SerialDescriptor descriptor, int index) {
        return input.decodeStringElement(descriptor, index);
    }

    public final int F(SerialDescriptor descriptor, int index) {
        return input.decodeIntElement(descriptor, index);
    }

    public final long k(SerialDescriptor descriptor, int index) {
        return input.decodeLongElement(descriptor, index);
    }

    public final boolean a0(SerialDescriptor descriptor, int index) {
        return input.decodeBooleanElement(descriptor, index);
    }

    public final Object Z(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return input.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public final Object X(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return input.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public final void b(SerialDescriptor descriptor) {
        input.endStructure(descriptor);
    }
}
