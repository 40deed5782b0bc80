/*
 * Converts OnlineStatus to and from a structure with one string element, status, at index 0.
 * deserialize reads indices until DECODE_DONE and passes a one-bit mask to the OnlineStatus
 * constructor, which throws if the element never appeared. serialize writes the status string. The
 * name and index both directions use come from the static descriptor, built after INSTANCE is set.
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
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        String status = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                status = input.decodeStringElement(desc, 0);
                // Plain assignment gives the same result as OR because bit 1 is the only bit. A
                // repeated status element just overwrites the earlier value.
                seen = 1;
            } else {
                // Any index other than 0 stops decoding.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new OnlineStatus(seen, status);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OnlineStatus onlineStatus = (OnlineStatus) value;
        Intrinsics.checkNotNullParameter(onlineStatus, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, onlineStatus.status);
        output.endStructure(desc);
    }

    static {
        // The serial name and the one required element must match what the receiving side decodes.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.ConnectivityIsOnlineCheck.OnlineStatus", INSTANCE, 1);
        serialDescriptor.addElement("status", false);
        descriptor = serialDescriptor;
    }
}
