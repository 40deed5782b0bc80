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
 * Serializer for ConnectorAndEntrypoint with two required string fields: connectorId at index 0
 * and entrypoint at index 1.
 */
public final class ConnectorAndEntrypointSerializer implements GeneratedSerializer {
    public static final ConnectorAndEntrypointSerializer INSTANCE = new ConnectorAndEntrypointSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoCore.ConnectorAndEntrypoint", INSTANCE, 2);
        // Registration order fixes the element indices, so reordering these calls would swap the
        // fields against the writes in b and the index checks in c.
        pluginGeneratedSerialDescriptor.addElement("connectorId", false);
        pluginGeneratedSerialDescriptor.addElement("entrypoint", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = new KSerializer[2];
        KSerializer kStringSerializer = StringSerializer.INSTANCE;
        // Both slots share one string serializer, and slot order follows the descriptor indices.
        kSerializerArr[1] = kStringSerializer;
        kSerializerArr[0] = kStringSerializer;
        return kSerializerArr;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConnectorAndEntrypoint value = (ConnectorAndEntrypoint) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, value.connectorId);
        output.encodeStringElement(serialDesc, 1, value.entrypoint);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String connectorId = null;
        boolean running = true;
        int seen = 0;
        String entrypoint = null;

        while (running) {
            int decodeElementIndex = input.decodeElementIndex(serialDesc);
            // -1 ends the element loop, and fields may arrive in any order.
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                running = false;
            } else if (decodeElementIndex == 0) {
                connectorId = input.decodeStringElement(serialDesc, 0);
                // Bit 1 marks connectorId as read and bit 2 marks entrypoint; the constructor
                // rejects any value without both bits (mask 3).
                seen |= 1;
            } else {
                if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                entrypoint = input.decodeStringElement(serialDesc, 1);
                seen |= 2;
            }
        }
        input.endStructure(serialDesc);
        return new ConnectorAndEntrypoint(seen, connectorId, entrypoint);
    }
}
