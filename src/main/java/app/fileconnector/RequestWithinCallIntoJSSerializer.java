package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for RequestWithinCallIntoJS with id (int, index 0), fnName (string, index 1) and args
 * (byte array, index 2).
 */
public final class RequestWithinCallIntoJSSerializer implements GeneratedSerializer {
    public static final RequestWithinCallIntoJSSerializer INSTANCE = new RequestWithinCallIntoJSSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoJS.RequestWithinCallIntoJS", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("fnName", false);
        pluginGeneratedSerialDescriptor.addElement("args", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer kStringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{IntSerializer.INSTANCE, kStringSerializer, ByteArraySerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RequestWithinCallIntoJS value = (RequestWithinCallIntoJS) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The object's requestId field is written under the serial name "id".
        output.encodeIntElement(serialDesc, 0, value.requestId);
        output.encodeStringElement(serialDesc, 1, value.fnName);
        output.encodeSerializableElement(serialDesc, 2, ByteArraySerializer.INSTANCE, value.args);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        int index = 0;
        int seen = 0;
        int decodeIntElement = 0;
        String str = null;
        byte[] args = null;
        int running = 1;

        while (running != 0) {
            index = input.decodeElementIndex(serialDesc);
            if (index == CompositeDecoder.DECODE_DONE) {
                running = 0;
            } else if (index == 0) {
                decodeIntElement = input.decodeIntElement(serialDesc, 0);
                // Bits 1, 2 and 4 track id, fnName and args, and any index beyond 2 throws.
                seen |= 1;
            } else if (index == 1) {
                str = input.decodeStringElement(serialDesc, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                args = (byte[]) input.decodeSerializableElement(serialDesc, 2, ByteArraySerializer.INSTANCE, args);
                seen |= 4;
            }
        }
        input.endStructure(serialDesc);
        // The seen mask goes first, then the fields in index order.
        return new RequestWithinCallIntoJS(seen, decodeIntElement, str, args);
    }
}
