/*
 * Converts IntValue to and from a structure holding one required int element, value, at index 0.
 * The static block creates the single instance and its descriptor once. serialize writes the int
 * inside one structure. deserialize reads element indexes until DECODE_DONE, records index 0 in
 * bit 1 of seen, and hands the mask and the value to the IntValue constructor.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class IntValueSerializer implements GeneratedSerializer {
    public static final IntValueSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        IntValueSerializer serializer = new IntValueSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "app.quateren.jsengine.CommonProtoBufs.IntValue", serializer, 1);
        desc.addElement("value", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One child serializer per element: IntSerializer for index 0.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        IntValue value = (IntValue) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeIntElement(desc, 0, value.value);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        int seen = 0;
        // 0 is only a placeholder. The seen mask, not this value, tells the IntValue constructor
        // whether the field was present, so a real 0 and a missing field stay distinct.
        int value = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                value = input.decodeIntElement(desc, 0);
                seen |= 1;
            } else {
                // Any index other than 0 ends decoding with an error.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new IntValue(seen, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
