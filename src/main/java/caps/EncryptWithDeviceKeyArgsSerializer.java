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
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        String keyName = null;
        boolean reading = true;
        int seen = 0;
        byte[] data = null;
        while (reading) {
            int index = beginStructure.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                keyName = beginStructure.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                data = (byte[]) beginStructure.decodeSerializableElement(descriptor, 1, ByteArraySerializer.INSTANCE, data);
                seen |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptor);
        return new EncryptWithDeviceKeyArgs(seen, keyName, data);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EncryptWithDeviceKeyArgs encryptWithDeviceKeyArgs = (EncryptWithDeviceKeyArgs) obj;
        Intrinsics.checkNotNullParameter(encryptWithDeviceKeyArgs, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeStringElement(descriptor, 0, encryptWithDeviceKeyArgs.keyName);
        beginStructure.encodeSerializableElement(descriptor, 1, ByteArraySerializer.INSTANCE, encryptWithDeviceKeyArgs.data);
        beginStructure.endStructure(descriptor);
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.EncryptWithDeviceKey.CryptArgs", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("keyName", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
