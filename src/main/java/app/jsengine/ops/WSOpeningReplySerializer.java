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

public final class WSOpeningReplySerializer implements GeneratedSerializer<WsOpeningReply> {
    public static final WSOpeningReplySerializer INSTANCE = new WSOpeningReplySerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public void serialize(Encoder encoder, WsOpeningReply reply) {
        Intrinsics.checkNotNullParameter(reply, "value");
        SerialDescriptor descriptor = WSOpeningReplySerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, reply.status);
        output.encodeIntElement(descriptor, 1, reply.socketId);
        output.endStructure(descriptor);
    }

    @Override
    public WsOpeningReply deserialize(Decoder decoder) {
        SerialDescriptor descriptor = WSOpeningReplySerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.getClass();
        int status = 0;
        int socketId = 0;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = input.decodeElementIndex(descriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                status = input.decodeIntElement(descriptor, 0);
                seen |= 0x1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                socketId = input.decodeIntElement(descriptor, 1);
                seen |= 0x2;
            }
        }
        input.endStructure(descriptor);
        return new WsOpeningReply(seen, status, socketId);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.OpenWebSocketFn.WSOpeningReply", WSOpeningReplySerializer.INSTANCE, 2);
        generatedDescriptor.addElement("status", false);
        generatedDescriptor.addElement("socketId", false);
        descriptor = generatedDescriptor;
    }
}
