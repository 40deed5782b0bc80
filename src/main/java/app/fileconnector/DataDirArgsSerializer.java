/*
 * Encodes and decodes DataDirArgs as a structure with a single required string element, dataDir,
 * at index 0. One instance and its descriptor are created in the static initializer, and both
 * directions use them. Decoding reads element indices until the decoder reports done and rejects
 * any index other than 0. It leaves the required-field check to the DataDirArgs constructor.
 */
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

public final class DataDirArgsSerializer implements GeneratedSerializer {

    public static final DataDirArgsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DataDirArgsSerializer dataDirArgsSerializer = new DataDirArgsSerializer();
        INSTANCE = dataDirArgsSerializer;
        // The final argument 1 is the element count, and addElement with false marks dataDir as
        // required rather than optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoCore.DataDirArgs", dataDirArgsSerializer, 1);
        desc.addElement("dataDir", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One child serializer per element in index order: the string serializer for dataDir.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DataDirArgs value = (DataDirArgs) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.dataDir);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String dataDir = null;
        int reading = 1;
        int seen = 0;
        // Runs until DECODE_DONE; if dataDir appears twice, the later value wins and seen stays 1.
        while (reading != 0) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = 0;
            } else {
                if (index != 0) {
                    // Any index other than 0, for example 1 from malformed input, aborts decoding.
                    throw new UnknownFieldException(index);
                }
                dataDir = input.decodeStringElement(desc, 0);
                seen = 1;
            }
        }
        // The structure is closed before the value is built, so a missing dataDir throws only
        // after endStructure.
        input.endStructure(desc);
        // When seen is 0 because dataDir never appeared, this constructor throws a
        // missing-field exception.
        return new DataDirArgs(seen, dataDir);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
