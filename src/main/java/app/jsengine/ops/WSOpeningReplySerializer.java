/*
 * Converts WSOpeningReply to and from a structure of two ints, status at index 0 and socketId at
 * index 1. Decoding reads indices until DECODE_DONE, stores each int and sets bit 0 or bit 1 of a
 * seen mask, then passes the mask with both values to the WSOpeningReply constructor. The static
 * descriptor fixes the names and indices that serialize and deserialize share.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WSOpeningReplySerializer implements GeneratedSerializer<WSOpeningReply> {
    public static final WSOpeningReplySerializer INSTANCE = new WSOpeningReplySerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public void serialize(Encoder encoder, WSOpeningReply value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeIntElement(desc, 0, value.status);
        output.encodeIntElement(desc, 1, value.socketId);
        output.endStructure(desc);
    }

    @Override
    public WSOpeningReply deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Both values start at 0, so seen, not the values, tells whether each element was actually
        // decoded.
        int status = 0;
        int socketId = 0;
        boolean reading = true;
        int seen = 0;
        // Elements may arrive in any order; a repeated index overwrites its value and keeps its
        // bit set.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                status = input.decodeIntElement(desc, 0);
                seen |= 0x1;
            } else {
                // Any index above 1 aborts with UnknownFieldException.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                socketId = input.decodeIntElement(desc, 1);
                seen |= 0x2;
            }
        }
        input.endStructure(desc);
        return new WSOpeningReply(seen, status, socketId);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is assigned before this block runs; false marks both elements as required in
        // the descriptor.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.OpenWebSocketFn.WSOpeningReply", WSOpeningReplySerializer.INSTANCE, 2);
        desc.addElement("status", false);
        desc.addElement("socketId", false);
        descriptor = desc;
    }
}
