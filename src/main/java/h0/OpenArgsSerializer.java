package h0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for OpenArgs with elements c, n and k at indices 0, 1 and 2. These indices must match
 * across the descriptor, serialize and deserialize.
 */
public final class OpenArgsSerializer implements GeneratedSerializer {
    public static final OpenArgsSerializer INSTANCE = new OpenArgsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.nacl.NaclSBoxOpenOp.OpenArgs", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("c", false);
        pluginGeneratedSerialDescriptor.addElement("n", false);
        // The false flag marks each of the three elements as not optional.
        pluginGeneratedSerialDescriptor.addElement("k", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        ByteArraySerializer byteArraySerializer = ByteArraySerializer.INSTANCE;
        return new KSerializer[]{byteArraySerializer, byteArraySerializer, byteArraySerializer};
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        OpenArgs openArgs = (OpenArgs) value;
        Intrinsics.checkNotNullParameter(openArgs, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        ByteArraySerializer byteArraySerializer = ByteArraySerializer.INSTANCE;
        beginStructure.encodeSerializableElement(serialDescriptor, 0, byteArraySerializer, openArgs.ciphertext);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, byteArraySerializer, openArgs.nonce);
        beginStructure.encodeSerializableElement(serialDescriptor, 2, byteArraySerializer, openArgs.key);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        byte[] ciphertext = null;
        byte[] nonce = null;
        byte[] key = null;
        boolean reading = true;
        // Bits 1, 2 and 4 record that c, n and k were read. OpenArgs rejects any value that lacks
        // one of them.
        int seenMask = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // An index of -1 marks the end of the structure.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                ciphertext = (byte[]) beginStructure.decodeSerializableElement(serialDescriptor, 0, ByteArraySerializer.INSTANCE, ciphertext);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                nonce = (byte[]) beginStructure.decodeSerializableElement(serialDescriptor, 1, ByteArraySerializer.INSTANCE, nonce);
                seenMask |= 2;
            } else {
                // Any index outside 0..2 is an unknown field.
                if (decodeElementIndex != 2) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                key = (byte[]) beginStructure.decodeSerializableElement(serialDescriptor, 2, ByteArraySerializer.INSTANCE, key);
                seenMask |= 4;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new OpenArgs(seenMask, ciphertext, nonce, key);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
