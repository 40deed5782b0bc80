package app.fileconnector;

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

/**
 * Serializer for DataDirArgs, which has one required string element, "dataDir", at index 0.
 */
public final class DataDirArgsSerializer implements GeneratedSerializer {

    public static final DataDirArgsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DataDirArgsSerializer dataDirArgsSerializer = new DataDirArgsSerializer();
        INSTANCE = dataDirArgsSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoCore.DataDirArgs", dataDirArgsSerializer, 1);
        // The element is marked as required, so input without it is rejected when the object is
        // built.
        pluginGeneratedSerialDescriptor.addElement("dataDir", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DataDirArgs dataDirArgsValue = (DataDirArgs) obj;
        Intrinsics.checkNotNullParameter(dataDirArgsValue, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, dataDirArgsValue.dataDir);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();
        String str = null;
        int reading = 1;
        int seenMask = 0;
        // Elements are read until the decoder returns -1 (end of structure). Any index other than
        // 0 throws UnknownFieldException. A repeated dataDir keeps the last value.
        while (reading != 0) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = 0;
            } else {
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                str = beginStructure.decodeStringElement(serialDescriptor, 0);
                seenMask = 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // When seenMask is 0 because dataDir never appeared, this constructor throws a
        // missing-field exception.
        return new DataDirArgs(seenMask, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
