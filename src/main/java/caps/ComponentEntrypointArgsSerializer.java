/*
 * Converts ComponentEntrypointArgs to and from a kotlinx.serialization structure of three strings:
 * connectorId, appDomain and entrypoint, at element indices 0, 1 and 2. deserialize reads elements
 * in whatever order the decoder reports them, records each in a bit mask and passes the mask with
 * the values to the ComponentEntrypointArgs constructor. serialize writes all three in index
 * order. The descriptor built once in the static block fixes the names and indices that both
 * directions rely on.
 */
package caps;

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

public final class ComponentEntrypointArgsSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final ComponentEntrypointArgsSerializer INSTANCE = new ComponentEntrypointArgsSerializer();

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element, in descriptor order. The same string serializer instance
        // serves all three.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        String connectorId = null;
        boolean reading = true;
        // Bits 1, 2 and 4 mark connectorId, appDomain and entrypoint. Input carrying only
        // connectorId and entrypoint leaves seen at 1|4 = 5.
        int seen = 0;
        String appDomain = null;
        String entrypoint = null;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                connectorId = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                appDomain = input.decodeStringElement(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                entrypoint = input.decodeStringElement(desc, 2);
                seen |= 4;
            } else {
                // Any index the descriptor does not define stops decoding instead of being
                // skipped.
                throw new UnknownFieldException(index);
            }
        }
        // endStructure must follow the loop so the decoder closes the structure before the object
        // is built.
        input.endStructure(desc);
        return new ComponentEntrypointArgs(seen, connectorId, appDomain, entrypoint);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ComponentEntrypointArgs args = (ComponentEntrypointArgs) value;
        Intrinsics.checkNotNullParameter(args, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, args.connectorId);
        output.encodeStringElement(desc, 1, args.appDomain);
        output.encodeStringElement(desc, 2, args.entrypoint);
        output.endStructure(desc);
    }

    static {
        // Java runs static initializers in textual order, so INSTANCE is already assigned and the
        // descriptor receives a non-null serializer. The serial name and element order must match
        // whatever decodes this structure on the other side.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.UIStartAppActivity.ComponentEntrypointArgs", INSTANCE, 3);
        serialDescriptor.addElement("connectorId", false);
        serialDescriptor.addElement("appDomain", false);
        serialDescriptor.addElement("entrypoint", false);
        descriptor = serialDescriptor;
    }
}
