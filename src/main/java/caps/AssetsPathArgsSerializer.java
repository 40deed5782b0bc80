/*
 * Converts AssetsPathArgs through a two-element descriptor, with fromPacks at index 0 and path at
 * index 1. Encoding always writes both elements. Decoding gathers elements in the order the
 * decoder reports them and sets one bit each in seen. It then hands the mask to the AssetsPathArgs
 * constructor, which throws if either element is absent.
 */
package caps;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AssetsPathArgsSerializer implements GeneratedSerializer {
    /**
     * Initialized before the static block, so the descriptor gets a non-null owner.
     */
    public static final AssetsPathArgsSerializer INSTANCE = new AssetsPathArgsSerializer();
    private static final SerialDescriptor descriptor;
    
    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.AssetsListFolder.AssetsPathArgs", INSTANCE, 2);
        // The element order here fixes the indexes that the decode loop switches on, and false
        // marks each element as required.
        serialDescriptor.addElement("fromPacks", false);
        serialDescriptor.addElement("path", false);
        descriptor = serialDescriptor;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Must stay in descriptor order: Boolean for index 0 and String for index 1.
        return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
    
    @Override
    public final void serialize(Encoder encoder, Object value) {
        AssetsPathArgs args = (AssetsPathArgs) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Writes index 0 before index 1, matching the descriptor.
        output.encodeBooleanElement(desc, 0, args.fromPacks);
        output.encodeStringElement(desc, 1, args.path);
        output.endStructure(desc);
    }
    
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int seen = 0;
        int index;
        boolean fromPacks = false;
        String path = null;
        boolean reading = true;
        while (reading) {
            // Each index sets its own bit in seen. An index of -1 ends the loop, and an unknown
            // index throws.
            index = input.decodeElementIndex(desc);
            switch (index) {
                case CompositeDecoder.DECODE_DONE: {
                    reading = false;
                    continue;
                }
                case 0: {
                    // fromPacks stays false until index 0 is read.
                    fromPacks = input.decodeBooleanElement(desc, 0);
                    seen |= 0x1;
                    continue;
                }
                case 1: {
                    path = input.decodeStringElement(desc, 1);
                    seen |= 0x2;
                    continue;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(desc);
        // The constructor takes path before fromPacks, the reverse of the element order, so the
        // arguments are swapped relative to the indexes.
        return new AssetsPathArgs(seen, path, fromPacks);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
