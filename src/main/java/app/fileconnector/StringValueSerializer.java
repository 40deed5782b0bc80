/*
 * Encodes and decodes StringValue as a one-element structure holding a single string at index 0.
 * serialize writes value.value between beginStructure and endStructure. deserialize reads elements
 * until DECODE_DONE, sets seen to 1 once the string arrives, and passes both to the StringValue
 * constructor.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StringValueSerializer implements GeneratedSerializer {
    public static final StringValueSerializer INSTANCE = new StringValueSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CommonProtoBufs.StringValue", INSTANCE, 1);
        // The false argument marks value as a required element rather than an optional one.
        desc.addElement("value", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // This single string serializer corresponds to element index 0, the only index that
        // serialize and deserialize use.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        StringValue value = (StringValue) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.value);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String value = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // A repeated index 0 overwrites the earlier string, and any other index throws
            // UnknownFieldException before endStructure runs.
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                value = input.decodeStringElement(desc, 0);
                // seen is assigned rather than OR-ed because only bit 0 exists, so decoding the
                // element twice still leaves it at 1.
                seen = 1;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Seen left at 0 here means "value" never arrived and value is still null.
        return new StringValue(seen, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
