/*
 * Encodes and decodes StringListValue as a one-element structure whose only element, values at
 * index 0, goes through the lazily created serializer held in StringListValue.childSerializers.
 * deserialize reads until DECODE_DONE and then hands the seen flag and the decoded list to the
 * StringListValue constructor, which enforces that values arrived.
 */
package app.fileconnector;

import java.util.List;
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

public final class StringListValueSerializer implements GeneratedSerializer {
    public static final StringListValueSerializer INSTANCE = new StringListValueSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CommonProtoBufs.StringListValue", INSTANCE, 1);
        // The false argument marks values as required, which matches the constructor's check of
        // bit 0 of seen.
        desc.addElement("values", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // childSerializers(), serialize() and deserialize() all take the same child serializer
        // from StringListValue.childSerializers. Changing it in only one of them breaks round trips.
        return new KSerializer[]{(KSerializer) StringListValue.childSerializers[0].getValue()};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        StringListValue value = (StringListValue) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // The list is delegated whole to the child serializer, which writes each entry, between
        // beginStructure and endStructure.
        output.encodeSerializableElement(desc, 0, (KSerializer) StringListValue.childSerializers[0].getValue(), value.values);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Lazy[] childSerializers = StringListValue.childSerializers;
        List values = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                // The list decoded so far is passed as the previous value, so for a repeated index
                // 0 the child serializer receives the earlier result instead of null. Any other
                // index throws UnknownFieldException.
                values = (List) input.decodeSerializableElement(desc, 0, (KSerializer) childSerializers[0].getValue(), values);
                seen = 1;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // If "values" never arrived, seen is still 0 and the constructor rejects it.
        return new StringListValue(seen, values);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
