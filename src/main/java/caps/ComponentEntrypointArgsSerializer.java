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
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        String connectorId = null;
        boolean reading = true;
        int seen = 0;
        String appDomain = null;
        String entrypoint = null;
        while (reading) {
            int index = beginStructure.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                connectorId = beginStructure.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                appDomain = beginStructure.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                entrypoint = beginStructure.decodeStringElement(descriptor, 2);
                seen |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptor);
        return new ComponentEntrypointArgs(seen, connectorId, appDomain, entrypoint);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ComponentEntrypointArgs componentEntrypointArgs = (ComponentEntrypointArgs) obj;
        Intrinsics.checkNotNullParameter(componentEntrypointArgs, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeStringElement(descriptor, 0, componentEntrypointArgs.connectorId);
        beginStructure.encodeStringElement(descriptor, 1, componentEntrypointArgs.appDomain);
        beginStructure.encodeStringElement(descriptor, 2, componentEntrypointArgs.entrypoint);
        beginStructure.endStructure(descriptor);
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.UIStartAppActivity.ComponentEntrypointArgs", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("connectorId", false);
        pluginGeneratedSerialDescriptor.addElement("appDomain", false);
        pluginGeneratedSerialDescriptor.addElement("entrypoint", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
