/*
 * Converts MillisArgs to and from a one-element structure holding millis as a long at index 0.
 * Decoding reads indices until the decoder reports DECODE_DONE, sets bit 0 of a seen mask when
 * millis arrives, and leaves the required-field check to the MillisArgs constructor. The static
 * descriptor fixes the element name and index both directions share.
 */
package app.jsengine.ops;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MillisArgsSerializer implements GeneratedSerializer<MillisArgs> {
    public static final MillisArgsSerializer INSTANCE = new MillisArgsSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    @Override
    public void serialize(Encoder encoder, MillisArgs value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeLongElement(desc, 0, value.millis);
        output.endStructure(desc);
    }

    @Override
    public MillisArgs deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // A missing millis leaves this 0 and seen 0, so the constructor throws rather than
        // returning a value of 0.
        long millis = 0L;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else {
                // Index 0 is the only element; anything else aborts with UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // A repeated millis element overwrites the earlier value.
                millis = input.decodeLongElement(desc, 0);
                seen |= 0x1;
            }
        }
        input.endStructure(desc);
        return new MillisArgs(seen, millis);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is already assigned here, because static initializers run in textual order.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.DelayFn.MillisArgs", MillisArgsSerializer.INSTANCE, 1);
        desc.addElement("millis", false);
        descriptor = desc;
    }
}
