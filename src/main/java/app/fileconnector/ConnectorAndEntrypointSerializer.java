/*
 * Converts ConnectorAndEntrypoint to and from any kotlinx.serialization format as a structure of
 * two string elements. The static descriptor is built once; it names the structure and assigns the
 * element indices that childSerializers, serialize and deserialize all use. deserialize takes
 * fields in whatever order the decoder reports them and records each one in a bitmask, which the
 * class constructor checks.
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

public final class ConnectorAndEntrypointSerializer implements GeneratedSerializer {
    public static final ConnectorAndEntrypointSerializer INSTANCE = new ConnectorAndEntrypointSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The structure's serial name is this string, not the Java class name. The 2 is the
        // element count and must match the addElement calls below.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoCore.ConnectorAndEntrypoint", INSTANCE, 2);
        // Registration order fixes the element indices, so reordering these calls would swap the
        // fields against the writes in serialize and the index checks in deserialize.
        desc.addElement("connectorId", false);
        // The false argument marks each element as required, which matches the mask-3 check in the
        // constructor.
        desc.addElement("entrypoint", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot i holds the serializer for element i, and both slots hold StringSerializer.
        KSerializer[] serializers = new KSerializer[2];
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[1] = stringSerializer;
        serializers[0] = stringSerializer;
        return serializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConnectorAndEntrypoint value = (ConnectorAndEntrypoint) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.connectorId);
        output.encodeStringElement(desc, 1, value.entrypoint);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String connectorId = null;
        boolean reading = true;
        int seen = 0;
        String entrypoint = null;

        // Loops until DECODE_DONE. An index other than 0 or 1 throws UnknownFieldException, and a
        // repeated index overwrites the earlier value and sets the same bit again.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                connectorId = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                entrypoint = input.decodeStringElement(desc, 1);
                seen |= 2;
            }
        }
        input.endStructure(desc);
        // A field that never arrived is still null here, but the constructor's mask check throws
        // before it can be stored.
        return new ConnectorAndEntrypoint(seen, connectorId, entrypoint);
    }
}
