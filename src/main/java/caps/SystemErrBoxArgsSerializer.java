/*
 * Converts SystemErrBoxArgs through a two-element descriptor, with title at index 0 and content at
 * index 1, both encoded as strings. Encoding writes title, then content. Decoding accepts the two
 * in any order and marks each arrival in a bitmask. It then passes the mask to the
 * SystemErrBoxArgs constructor, which rejects incomplete input.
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

public final class SystemErrBoxArgsSerializer implements GeneratedSerializer {
    /**
     * Set before the static block, so the descriptor receives a non-null owner.
     */
    public static final SystemErrBoxArgsSerializer INSTANCE = new SystemErrBoxArgsSerializer();
    private static final SerialDescriptor descriptor;
    
    static {
        // The count 2 must equal the number of addElement calls below, and false marks each
        // element as required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.ShowSystemErrorMsgBox.SystemErrBoxArgs", INSTANCE, 2);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("content", false);
        descriptor = serialDescriptor;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Two String serializers, one per index, in descriptor order.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
    
    @Override
    public final void serialize(Encoder encoder, Object value) {
        SystemErrBoxArgs args = (SystemErrBoxArgs) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Indexes 0 and 1 must match the descriptor, or a decoder would assign title and content
        // the wrong way round.
        output.encodeStringElement(desc, 0, args.title);
        output.encodeStringElement(desc, 1, args.content);
        output.endStructure(desc);
    }
    
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int seen = 0;
        int index;
        String title = null;
        String content = null;
        boolean reading = true;
        while (reading) {
            index = input.decodeElementIndex(desc);
            // The order of the cases does not matter, because the decoder decides which index
            // comes next. Each index sets its own bit in seen.
            switch (index) {
                case CompositeDecoder.DECODE_DONE: {
                    reading = false;
                    continue;
                }
                case 1: {
                    content = input.decodeStringElement(desc, 1);
                    // Bit 2 marks content and title uses bit 1, so both together give 3.
                    seen |= 0x2;
                    continue;
                }
                case 0: {
                    title = input.decodeStringElement(desc, 0);
                    seen |= 0x1;
                    continue;
                }
                default: {
                    // Any index other than 0 or 1 aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(desc);
        // If either field is missing, seen stays below 3, and the constructor rejects it.
        return new SystemErrBoxArgs(seen, title, content);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
