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
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public void serialize(Encoder encoder, OpenWSArgs args) {
        Intrinsics.checkNotNullParameter(args, "value");
        SerialDescriptor descriptor = OpenWSArgsSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, args.url);
        output.encodeStringElement(descriptor, 1, args.sessionId);
        output.endStructure(descriptor);
    }

    @Override
    public OpenWSArgs deserialize(Decoder decoder) {
        SerialDescriptor descriptor = OpenWSArgsSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.getClass();
        String url = null;
        String sessionId = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = input.decodeElementIndex(descriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                url = input.decodeStringElement(descriptor, 0);
                seen |= 0x1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                sessionId = input.decodeStringElement(descriptor, 1);
                seen |= 0x2;
            }
        }
        input.endStructure(descriptor);
        return new OpenWSArgs(seen, url, sessionId);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.OpenWebSocketFn.OpenWSArgs", OpenWSArgsSerializer.INSTANCE, 2);
        generatedDescriptor.addElement("url", false);
        generatedDescriptor.addElement("sessionId", false);
        descriptor = generatedDescriptor;
    }
}
