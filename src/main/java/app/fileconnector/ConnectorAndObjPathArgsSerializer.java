/*
 * Encodes ConnectorAndObjPathArgs as a two-element structure: connectorId is a string at index 0,
 * and objPath is at index 1, written through the lazy serializer in
 * ConnectorAndObjPathArgs.childSerializers. Because childSerializers, serialize and deserialize
 * share that array, the objPath serializer is built on first use and then reused. deserialize
 * accepts the elements in any order and leaves the required-field check to the class constructor.
 */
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

public final class ConnectorAndObjPathArgsSerializer implements GeneratedSerializer {
    public static final ConnectorAndObjPathArgsSerializer INSTANCE = new ConnectorAndObjPathArgsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 2 is the element count and must match the two addElement calls. Both elements are
        // registered as required.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoCore.ConnectorAndObjPathArgs", INSTANCE, 2);
        desc.addElement("connectorId", false);
        desc.addElement("objPath", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The objPath serializer comes from ConnectorAndObjPathArgs.childSerializers at the same
        // index, 1; entry 0 is null and never read here.
        Lazy[] childSerializers = ConnectorAndObjPathArgs.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) childSerializers[1].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConnectorAndObjPathArgs value = (ConnectorAndObjPathArgs) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // If nothing has read the shared array's slot 1 yet, the getValue call below creates the
        // objPath serializer on this first encode.
        Lazy[] childSerializers = ConnectorAndObjPathArgs.childSerializers;
        output.encodeStringElement(desc, 0, value.connectorId);
        // objPath is written with encodeSerializableElement, so the lazily built serializer
        // decides how the array appears in the format.
        output.encodeSerializableElement(desc, 1, (KSerializer) childSerializers[1].getValue(), value.objPath);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Lazy[] childSerializers = ConnectorAndObjPathArgs.childSerializers;
        String connectorId = null;
        int seen = 0;
        int index = -1;
        String[] objPath = null;
        boolean reading = true;

        // Each index the decoder reports sets its bit in seen. DECODE_DONE ends the loop, and an
        // index other than 0 or 1 throws UnknownFieldException.
        while (reading) {
            index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                connectorId = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // The previous objPath is passed as the old value; it is null unless index 1
                // arrives a second time.
                objPath = (String[]) input.decodeSerializableElement(desc, 1, (KSerializer) childSerializers[1].getValue(), objPath);
                seen |= 2;
            }
        }
        input.endStructure(desc);
        // If a field is missing, the constructor's mask check throws before the null is stored.
        return new ConnectorAndObjPathArgs(seen, connectorId, objPath);
    }
}
