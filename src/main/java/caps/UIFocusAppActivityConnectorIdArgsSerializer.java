/*
 * Converts UIFocusAppActivityConnectorIdArgs through a one-element descriptor whose only element
 * is the string connectorId at index 0. Encoding writes that element. Decoding loops until the
 * decoder reports it is done and notes whether connectorId arrived. It then passes the result to
 * the constructor, which throws when connectorId did not arrive.
 */
package caps;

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

public final class UIFocusAppActivityConnectorIdArgsSerializer implements GeneratedSerializer {
    /**
     * Set before the static block, so the descriptor gets a non-null owner.
     */
    public static final UIFocusAppActivityConnectorIdArgsSerializer INSTANCE = new UIFocusAppActivityConnectorIdArgsSerializer();
    private static final SerialDescriptor descriptor;
    
    static {
        // The count 1 matches the single addElement call, and false makes connectorId required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.UIFocusAppActivity.ConnectorIdArgs", INSTANCE, 1);
        serialDescriptor.addElement("connectorId", false);
        descriptor = serialDescriptor;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // One String serializer, for index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }
    
    @Override
    public final void serialize(Encoder encoder, Object value) {
        UIFocusAppActivityConnectorIdArgs args = (UIFocusAppActivityConnectorIdArgs) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Encodes at index 0 to match the descriptor and the decode switch.
        output.encodeStringElement(desc, 0, args.connectorId);
        output.endStructure(desc);
    }
    
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int seen = 0;
        int index;
        String connectorId = null;
        boolean reading = true;
        while (reading) {
            index = input.decodeElementIndex(desc);
            switch (index) {
                case CompositeDecoder.DECODE_DONE: {
                    reading = false;
                    continue;
                }
                case 0: {
                    connectorId = input.decodeStringElement(desc, 0);
                    // A plain assignment suffices because connectorId owns the only bit. If index
                    // 0 repeats, the last value wins.
                    seen = 1;
                    continue;
                }
                default: {
                    // Any index other than 0 aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(desc);
        // If the input has no connectorId, seen stays 0, and the constructor rejects it.
        return new UIFocusAppActivityConnectorIdArgs(seen, connectorId);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
