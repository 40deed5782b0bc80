/*
 * Converts BooleanValue to and from any kotlinx.serialization format as a structure with one
 * required boolean element, value, at index 0. A static block builds the single instance and its
 * descriptor once. serialize writes element 0 between beginStructure and endStructure. deserialize
 * loops over element indexes, records each field it reads in a bit mask, and passes the mask to
 * the BooleanValue constructor, which checks it.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BooleanValueSerializer implements GeneratedSerializer {
    public static final BooleanValueSerializer INSTANCE;
    /**
     * serialize, deserialize and getDescriptor all share this descriptor. The element count 1
     * given when it is built must match the single addElement call.
     */
    private static final SerialDescriptor descriptor;

    static {
        BooleanValueSerializer serializer = new BooleanValueSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "app.quateren.jsengine.CommonProtoBufs.BooleanValue", serializer, 1);
        // false marks the element as not optional, so decoders treat a missing value as a missing
        // field.
        desc.addElement("value", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One child serializer per element, in element order.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BooleanValue value = (BooleanValue) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeBooleanElement(desc, 0, value.value);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // false is only a placeholder. If index 0 never arrives, seen stays 0 and the constructor
        // throws before this value is stored.
        boolean value = false;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                value = input.decodeBooleanElement(desc, 0);
                seen |= 1;
            } else {
                // Any index other than 0 or DECODE_DONE ends decoding with an error; the element
                // is not skipped.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new BooleanValue(seen, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
