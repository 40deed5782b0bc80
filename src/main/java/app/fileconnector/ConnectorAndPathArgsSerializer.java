/*
 * Converts ConnectorAndPathArgs to and from a structure of two required strings: connectorId at
 * index 0 and path at index 1. The static block creates the single instance and its descriptor.
 * serialize writes both strings in index order. deserialize accepts them in whatever order the
 * decoder reports them, setting bit 1 for connectorId and bit 2 for path, and the constructor then
 * checks the mask.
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

public final class ConnectorAndPathArgsSerializer implements GeneratedSerializer {
    public static final ConnectorAndPathArgsSerializer INSTANCE;
    /**
     * Built once in the static block. Its element indexes must stay in step with childSerializers
     * and with the index branches in deserialize.
     */
    private static final SerialDescriptor descriptor;

    static {
        ConnectorAndPathArgsSerializer serializer = new ConnectorAndPathArgsSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "app.quateren.jsengine.CallsIntoCore.ConnectorAndPathArgs", serializer, 2);
        desc.addElement("connectorId", false);
        desc.addElement("path", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Indexes 0 and 1 share the same string serializer instance.
        KSerializer[] arr = new KSerializer[2];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        arr[0] = stringSerializer;
        arr[1] = stringSerializer;
        return arr;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConnectorAndPathArgs value = (ConnectorAndPathArgs) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.connectorId);
        output.encodeStringElement(desc, 1, value.path);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Stays null if the element never arrives. The constructor's mask check then throws, so
        // the null is never stored.
        String connectorId = null;
        boolean reading = true;
        int seen = 0;
        String path = null;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                connectorId = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                path = input.decodeStringElement(desc, 1);
                // Bit 2 stands for path. Once both fields are read, seen is 1 | 2 = 3, the value
                // the constructor requires.
                seen |= 2;
            } else {
                // Any index above 1 ends decoding with an error.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new ConnectorAndPathArgs(seen, connectorId, path);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
