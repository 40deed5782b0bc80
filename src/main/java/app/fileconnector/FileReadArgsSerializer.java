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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for FileReadArgs. Its four required elements are connectorId, path, start and end, at
 * indexes 0 to 3.
 */
public final class FileReadArgsSerializer implements GeneratedSerializer {
    public static final FileReadArgsSerializer INSTANCE = new FileReadArgsSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Keep the serial name as it stands; it need not match this package. The order of the
        // addElement() calls below fixes the indexes used in serialize() and deserialize().
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoCore.FileReadArgs", INSTANCE, 4);
        serialDescriptor.addElement("connectorId", false);
        serialDescriptor.addElement("path", false);
        serialDescriptor.addElement("start", false);
        serialDescriptor.addElement("end", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer intSerializer = IntSerializer.INSTANCE;
        // This order must match the element indexes: two strings, then two ints.
        return new KSerializer[]{stringSerializer, stringSerializer, intSerializer, intSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        FileReadArgs fileReadArgs = (FileReadArgs) value;
        Intrinsics.checkNotNullParameter(fileReadArgs, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, fileReadArgs.connectorId);
        beginStructure.encodeStringElement(serialDescriptor, 1, fileReadArgs.path);
        beginStructure.encodeIntElement(serialDescriptor, 2, fileReadArgs.start);
        beginStructure.encodeIntElement(serialDescriptor, 3, fileReadArgs.end);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // getClass() throws NullPointerException here if no decoder came back.
        compositeDecoder.getClass();
        String connectorId = null;
        boolean reading = true;
        // bit n is set once element n has been decoded
        int seenMask = 0;
        int start = 0;
        int end = 0;
        String path = null;
        while (reading) {
            // Elements may arrive in any order, and -1 ends the loop.
            int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (elementIndex != CompositeDecoder.DECODE_DONE) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            if (elementIndex == 3) {
                                end = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                                seenMask |= 8;
                            } else {
                                // Any index outside 0 to 3 is rejected, not skipped.
                                throw new UnknownFieldException(elementIndex);
                            }
                        } else {
                            start = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                            seenMask |= 4;
                        }
                    } else {
                        path = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    connectorId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor checks seenMask, so a missing element fails here rather than later.
        return new FileReadArgs(seenMask, start, end, connectorId, path);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
