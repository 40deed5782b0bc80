package caps;

import d2.Intrinsics;
import u2.KSerializer;
import u2.UnknownFieldException;
import w2.SerialDescriptor;
import x2.CompositeDecoder;
import x2.CompositeEncoder;
import x2.Decoder;
import x2.Encoder;
import y2.GeneratedSerializer;
import y2.PluginGeneratedSerialDescriptor;
import y2.StringSerializer;

public final class OnlineStatusSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final OnlineStatusSerializer INSTANCE = new OnlineStatusSerializer();

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        String status = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = beginStructure.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                status = beginStructure.decodeStringElement(descriptor, 0);
                seen = 1;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptor);
        return new OnlineStatus(seen, status);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OnlineStatus onlineStatus = (OnlineStatus) obj;
        Intrinsics.checkNotNullParameter(onlineStatus, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeStringElement(descriptor, 0, onlineStatus.status);
        beginStructure.endStructure(descriptor);
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.ConnectivityIsOnlineCheck.OnlineStatus", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
