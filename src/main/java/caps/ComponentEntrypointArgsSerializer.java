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
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String connectorId = null;
        boolean reading = true;
        int seen = 0;
        String appDomain = null;
        String entrypoint = null;
        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                connectorId = input.decodeStringElement(serialDesc, 0);
                seen |= 1;
            } else if (index == 1) {
                appDomain = input.decodeStringElement(serialDesc, 1);
                seen |= 2;
            } else if (index == 2) {
                entrypoint = input.decodeStringElement(serialDesc, 2);
                seen |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        return new ComponentEntrypointArgs(seen, connectorId, appDomain, entrypoint);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ComponentEntrypointArgs args = (ComponentEntrypointArgs) value;
        Intrinsics.checkNotNullParameter(args, "value");
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, args.connectorId);
        output.encodeStringElement(serialDesc, 1, args.appDomain);
        output.encodeStringElement(serialDesc, 2, args.entrypoint);
        output.endStructure(serialDesc);
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.UIStartAppActivity.ComponentEntrypointArgs", INSTANCE, 3);
        serialDescriptor.addElement("connectorId", false);
        serialDescriptor.addElement("appDomain", false);
        serialDescriptor.addElement("entrypoint", false);
        descriptor = serialDescriptor;
    }
}
