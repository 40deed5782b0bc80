/*
 * Encodes and decodes StringArrayValue as a structure with one required element, values, at index
 * 0. That element goes through the lazily created serializer in StringArrayValue.childSerializers.
 * childSerializers, serialize and deserialize all read that same slot, so the three stay
 * consistent. One instance and its descriptor are built in the static initializer. Decoding
 * rejects any index other than 0 and leaves the missing-field check to the StringArrayValue
 * constructor.
 */
package app.fileconnector;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StringArrayValueSerializer implements GeneratedSerializer {

    public static final StringArrayValueSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        StringArrayValueSerializer stringArrayValueSerializer = new StringArrayValueSerializer();
        INSTANCE = stringArrayValueSerializer;
        // Element count is 1, and addElement with false marks values as required.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CommonProtoBufs.StringArrayValue", stringArrayValueSerializer, 1);
        desc.addElement("values", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // getValue() creates the element serializer on its first call and returns the same
        // instance afterwards.
        return new KSerializer[]{(KSerializer) StringArrayValue.childSerializers[0].getValue()};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        StringArrayValue value = (StringArrayValue) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Encodes the whole array as element 0 through the lazily obtained serializer, the same
        // one deserialize uses.
        output.encodeSerializableElement(desc, 0, (KSerializer) StringArrayValue.childSerializers[0].getValue(), value.values);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Lazy[] childSerializers = StringArrayValue.childSerializers;
        String[] values = null;
        int reading = 1;
        int seen = 0;
        while (reading != 0) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = 0;
            } else {
                if (index != 0) {
                    // Any index other than 0, for example 1, aborts decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                // The array decoded so far is passed as the previous value if the element repeats,
                // and seen stays 1.
                values = (String[]) input.decodeSerializableElement(desc, 0, (KSerializer) childSerializers[0].getValue(), values);
                seen = 1;
            }
        }
        input.endStructure(desc);
        // When "values" never appeared, seen is 0 and this constructor throws a missing-field
        // exception.
        return new StringArrayValue(seen, values);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
