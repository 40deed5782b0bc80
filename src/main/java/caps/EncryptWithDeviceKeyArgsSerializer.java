/*
 * Converts EncryptWithDeviceKeyArgs to and from a two-element structure: a string keyName at index
 * 0 and a byte array data at index 1. deserialize reads indices from the decoder until
 * DECODE_DONE, records each element in a bit mask and passes that mask with the values to the
 * EncryptWithDeviceKeyArgs constructor. serialize writes both elements in index order. The static
 * descriptor supplies the names and indices both directions use.
 */
package caps;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class EncryptWithDeviceKeyArgsSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final EncryptWithDeviceKeyArgsSerializer INSTANCE = new EncryptWithDeviceKeyArgsSerializer();

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, ByteArraySerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        String keyName = null;
        boolean reading = true;
        // Bit 1 marks keyName and bit 2 marks data. A message carrying only data leaves seen at 2.
        int seen = 0;
        byte[] data = null;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                keyName = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                // The byte array is a nested element decoded by ByteArraySerializer. The current
                // value is handed over as the previous value.
                data = (byte[]) input.decodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, data);
                seen |= 2;
            } else {
                // Indices beyond 1 are rejected instead of being ignored.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new EncryptWithDeviceKeyArgs(seen, keyName, data);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EncryptWithDeviceKeyArgs args = (EncryptWithDeviceKeyArgs) value;
        Intrinsics.checkNotNullParameter(args, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, args.keyName);
        output.encodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, args.data);
        output.endStructure(desc);
    }

    static {
        // Static initializers run in textual order, so INSTANCE is non-null here. Both elements
        // are marked required, and their order fixes indices 0 and 1.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.EncryptWithDeviceKey.CryptArgs", INSTANCE, 2);
        serialDescriptor.addElement("keyName", false);
        serialDescriptor.addElement("data", false);
        descriptor = serialDescriptor;
    }
}
