package app.fileconnector;

import kotlin.Lazy;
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
 * Serializer for ConnectorAndObjPathArgs with connectorId (string, index 0) and objPath (string
 * array, index 1).
 */
public final class ConnectorAndObjPathArgsSerializer implements GeneratedSerializer {
    public static final ConnectorAndObjPathArgsSerializer INSTANCE = new ConnectorAndObjPathArgsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoCore.ConnectorAndObjPathArgs", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("connectorId", false);
        pluginGeneratedSerialDescriptor.addElement("objPath", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The objPath serializer comes from ConnectorAndObjPathArgs.typeSerializers at the same
        // index, 1; entry 0 is null and never read here.
        Lazy[] lazyArr = ConnectorAndObjPathArgs.typeSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazyArr[1].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConnectorAndObjPathArgs value = (ConnectorAndObjPathArgs) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Lazy[] lazyArr = ConnectorAndObjPathArgs.typeSerializers;
        output.encodeStringElement(serialDesc, 0, value.connectorId);
        output.encodeSerializableElement(serialDesc, 1, (KSerializer) lazyArr[1].getValue(), value.objPath);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        Lazy[] lazyArr = ConnectorAndObjPathArgs.typeSerializers;
        String str = null;
        int seen = 0;
        int decodeElementIndex = -1;
        String[] objPath = null;
        boolean running = true;

        while (running) {
            // -1 ends the loop, and indices other than 0 and 1 throw, carrying the offending
            // index.
            decodeElementIndex = input.decodeElementIndex(serialDesc);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                running = false;
            } else if (decodeElementIndex == 0) {
                str = input.decodeStringElement(serialDesc, 0);
                // Bits 1 and 2 mark connectorId and objPath, and the constructor requires both.
                seen |= 1;
            } else {
                if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                objPath = (String[]) input.decodeSerializableElement(serialDesc, 1, (KSerializer) lazyArr[1].getValue(), objPath);
                seen |= 2;
            }
        }
        input.endStructure(serialDesc);
        return new ConnectorAndObjPathArgs(seen, str, objPath);
    }
}
