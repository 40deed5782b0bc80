package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
 * Serializer for ReplyWithinCallIntoJS with id (int, index 0), res (byte array, index 1) and err
 * (string, index 2).
 */
public final class ReplyWithinCallIntoJSSerializer implements GeneratedSerializer {
    public static final ReplyWithinCallIntoJSSerializer INSTANCE = new ReplyWithinCallIntoJSSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoJS.ReplyWithinCall", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("res", false);
        pluginGeneratedSerialDescriptor.addElement("err", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer str = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // Array positions must match the descriptor indices: id, then res, then err.
        return new KSerializer[]{IntSerializer.INSTANCE, ByteArraySerializer.INSTANCE, str};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ReplyWithinCallIntoJS value = (ReplyWithinCallIntoJS) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeIntElement(serialDesc, 0, value.id);
        output.encodeSerializableElement(serialDesc, 1, ByteArraySerializer.INSTANCE, value.res);
        output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.err);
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
        byte[] res = null;
        int running = 1;

        while (running != 0) {
            index = input.decodeElementIndex(serialDesc);
            if (index == CompositeDecoder.DECODE_DONE) {
                running = 0;
            } else if (index == 0) {
                decodeIntElement = input.decodeIntElement(serialDesc, 0);
                seen |= 1;
            } else if (index == 1) {
                res = (byte[]) input.decodeSerializableElement(serialDesc, 1, ByteArraySerializer.INSTANCE, res);
                seen |= 2;
            } else {
                if (index != 2) {
                    // Any index other than -1, 0, 1 or 2 throws, carrying the offending index.
                    throw new UnknownFieldException(index);
                }
                str = (String) input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, str);
                // Bits 1, 2 and 4 record id, res and err; ReplyWithinCallIntoJS requires all three (mask
                // 7).
                seen |= 4;
            }
        }
        input.endStructure(serialDesc);
        // The constructor takes err before res, unlike the field order id, res, err.
        return new ReplyWithinCallIntoJS(seen, decodeIntElement, str, res);
    }
}
