/*
 * Converts OpenArgs to and from a kotlinx.serialization structure of three required byte-array
 * elements. The descriptor built once in the static block fixes indices 0, 1 and 2 for c, n and k.
 * serialize writes the elements in that order, while deserialize accepts them in any order and
 * records which arrived in a bit set that the OpenArgs constructor checks.
 */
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

public final class OpenArgsSerializer implements GeneratedSerializer {
    public static final OpenArgsSerializer INSTANCE = new OpenArgsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and element count 3 identify the structure; the count must match the
        // three addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.nacl.NaclSBoxOpenOp.OpenArgs", INSTANCE, 3);
        // false marks each element as not optional, so all three must be present.
        serialDescriptor.addElement("c", false);
        serialDescriptor.addElement("n", false);
        serialDescriptor.addElement("k", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        ByteArraySerializer byteArraySerializer = ByteArraySerializer.INSTANCE;
        return new KSerializer[]{byteArraySerializer, byteArraySerializer, byteArraySerializer};
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        OpenArgs args = (OpenArgs) value;
        Intrinsics.checkNotNullParameter(args, "value");
        SerialDescriptor desc = descriptor;
        // beginStructure and endStructure must bracket the element writes.
        CompositeEncoder output = encoder.beginStructure(desc);
        ByteArraySerializer byteArraySerializer = ByteArraySerializer.INSTANCE;
        output.encodeSerializableElement(desc, 0, byteArraySerializer, args.ciphertext);
        output.encodeSerializableElement(desc, 1, byteArraySerializer, args.nonce);
        output.encodeSerializableElement(desc, 2, byteArraySerializer, args.key);
        output.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        byte[] ciphertext = null;
        byte[] nonce = null;
        byte[] key = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // The decoder yields element indices until DECODE_DONE, and a repeated index decodes
            // again with the previous array passed in as the old value.
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                ciphertext = (byte[]) input.decodeSerializableElement(desc, 0, ByteArraySerializer.INSTANCE, ciphertext);
                // Bits 1, 2 and 4 stand for c, n and k, so all three together give 7.
                seen |= 1;
            } else if (index == 1) {
                nonce = (byte[]) input.decodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, nonce);
                seen |= 2;
            } else {
                if (index != 2) {
                    // Indices outside 0..2 fail the decode.
                    throw new UnknownFieldException(index);
                }
                key = (byte[]) input.decodeSerializableElement(desc, 2, ByteArraySerializer.INSTANCE, key);
                seen |= 4;
            }
        }
        input.endStructure(desc);
        // Elements that never arrived are still null here, and the constructor throws on any
        // missing bit; seen 3, for example, lacks k.
        return new OpenArgs(seen, ciphertext, nonce, key);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
