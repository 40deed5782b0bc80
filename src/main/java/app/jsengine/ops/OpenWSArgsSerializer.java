/*
 * Converts OpenWSArgs to and from a two-string structure with url at index 0 and sessionId at
 * index 1. Decoding reads element indices until DECODE_DONE, sets bit 0 or bit 1 of a seen mask
 * for each field read, and hands the mask to the OpenWSArgs constructor, which throws unless both
 * bits are set. The descriptor from the static block provides the names and indices that both
 * directions use.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class OpenWSArgsSerializer implements GeneratedSerializer<OpenWSArgs> {
    public static final OpenWSArgsSerializer INSTANCE = new OpenWSArgsSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        // Both children are string serializers, listed in descriptor order.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public void serialize(Encoder encoder, OpenWSArgs value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Decoding does not depend on this write order: its loop accepts indices in whatever order
        // the decoder reports them.
        output.encodeStringElement(desc, 0, value.url);
        output.encodeStringElement(desc, 1, value.sessionId);
        output.endStructure(desc);
    }

    @Override
    public OpenWSArgs deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String url = null;
        String sessionId = null;
        boolean reading = true;
        int seen = 0;
        // For input with only sessionId, the loop sets seen to 2, and the constructor rejects it
        // because 2 & 3 is not 3.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                url = input.decodeStringElement(desc, 0);
                seen |= 0x1;
            } else {
                // Indices above 1 abort with UnknownFieldException.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                sessionId = input.decodeStringElement(desc, 1);
                seen |= 0x2;
            }
        }
        input.endStructure(desc);
        return new OpenWSArgs(seen, url, sessionId);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.OpenWebSocketFn.OpenWSArgs", OpenWSArgsSerializer.INSTANCE, 2);
        desc.addElement("url", false);
        desc.addElement("sessionId", false);
        descriptor = desc;
    }
}
