/*
 * Encodes and decodes FileReadArgs as a four-element structure: connectorId and path are strings
 * at indexes 0 and 1, and start and end are ints at 2 and 3. serialize writes the elements in
 * index order. deserialize accepts them in whatever order the decoder reports and records each one
 * in a bit mask, which the FileReadArgs constructor then checks. The static block builds the
 * descriptor once, and every method shares it.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class FileReadArgsSerializer implements GeneratedSerializer {
    public static final FileReadArgsSerializer INSTANCE = new FileReadArgsSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Keep the serial name as it stands; it need not match this package. The order of the
        // addElement() calls below fixes the indexes used in serialize() and deserialize().
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoCore.FileReadArgs", INSTANCE, 4);
        // The false argument marks each element as not optional, which matches the constructor's
        // demand that all four bits of seen be set.
        desc.addElement("connectorId", false);
        desc.addElement("path", false);
        desc.addElement("start", false);
        desc.addElement("end", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must match the element indexes: two string serializers for 0 and 1, then
        // two int serializers for 2 and 3.
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, intSerializer, intSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FileReadArgs value = (FileReadArgs) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        // Elements are written strictly in index order between beginStructure and endStructure.
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.connectorId);
        output.encodeStringElement(desc, 1, value.path);
        output.encodeIntElement(desc, 2, value.start);
        output.encodeIntElement(desc, 3, value.end);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String connectorId = null;
        boolean reading = true;
        // bit n is set once element n has been decoded
        int seen = 0;
        // start and end default to 0 and the strings to null. These defaults reach the constructor
        // only when an element is missing, and the seen check then rejects them.
        int start = 0;
        int end = 0;
        String path = null;
        // Loops until the decoder reports DECODE_DONE. A repeated index overwrites the earlier
        // value and leaves its bit set, and any index above 3 throws UnknownFieldException. For
        // example, input holding only connectorId and end leaves seen at 1 | 8 = 9, so the
        // constructor rejects it.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                end = input.decodeIntElement(desc, 3);
                                seen |= 8;
                            } else {
                                throw new UnknownFieldException(index);
                            }
                        } else {
                            start = input.decodeIntElement(desc, 2);
                            seen |= 4;
                        }
                    } else {
                        path = input.decodeStringElement(desc, 1);
                        seen |= 2;
                    }
                } else {
                    connectorId = input.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // The constructor checks seen, so a missing element fails here rather than later.
        return new FileReadArgs(seen, start, end, connectorId, path);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
