/*
 * Converts ConnectorIdArgs to and from a structure with a single required string element,
 * connectorId, at index 0. The static block creates the one instance and its descriptor. serialize
 * writes that string between beginStructure and endStructure. deserialize reads elements until
 * DECODE_DONE, sets bit 1 when connectorId appears, then passes the mask and the value to the
 * ConnectorIdArgs constructor.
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

public final class ConnectorIdArgsSerializer implements GeneratedSerializer {
    public static final ConnectorIdArgsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ConnectorIdArgsSerializer serializer = new ConnectorIdArgsSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "app.quateren.jsengine.CallsIntoCore.ConnectorIdArgs", serializer, 1);
        // The element is not optional. The element count 1 given to the descriptor must match this
        // single addElement call.
        desc.addElement("connectorId", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException for an object of any other type, before the null
        // check runs.
        ConnectorIdArgs value = (ConnectorIdArgs) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.connectorId);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        int seen = 0;
        // Left null when the input lacks connectorId. seen is then 0, so the constructor receives
        // the information that the field was absent.
        String connectorId = null;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                connectorId = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else {
                // Unknown indexes are treated as errors, not skipped.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new ConnectorIdArgs(seen, connectorId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
