/*
 * Converts AssetFolderItem to and from a kotlinx.serialization format through a two-element
 * descriptor, with name at index 0 and isFolder at index 1. Encoding writes both elements in index
 * order. Decoding accepts elements in whatever order the decoder reports them, records each in a
 * bitmask, and leaves the completeness check to the AssetFolderItem constructor.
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

public final class AssetFolderItemSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so INSTANCE is already set when it is passed to the
     * descriptor.
     */
    public static final AssetFolderItemSerializer INSTANCE = new AssetFolderItemSerializer();
    private static final SerialDescriptor descriptor;
    
    static {
        // The element count of 2 must match the two addElement calls, and false marks each element
        // as not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.AssetsListFolder.AssetFolderItem", INSTANCE, 2);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("isFolder", false);
        descriptor = serialDescriptor;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Array positions follow the descriptor indexes: a String serializer for 0 and a Boolean
        // serializer for 1.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }
    
    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast assumes value is an AssetFolderItem, and any other type throws
        // ClassCastException.
        AssetFolderItem item = (AssetFolderItem) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, item.name);
        output.encodeBooleanElement(desc, 1, item.isFolder);
        output.endStructure(desc);
    }
    
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int seen = 0;
        int index;
        String name = null;
        boolean isFolder = false;
        boolean reading = true;
        // Each decoded index sets its own bit in seen. An index of -1 means the input has no more
        // elements.
        while (reading) {
            index = input.decodeElementIndex(desc);
            switch (index) {
                case CompositeDecoder.DECODE_DONE: {
                    reading = false;
                    continue;
                }
                case 0: {
                    name = input.decodeStringElement(desc, 0);
                    seen |= 0x1;
                    continue;
                }
                case 1: {
                    // isFolder keeps false if index 1 never arrives, but the constructor then
                    // rejects the result anyway.
                    isFolder = input.decodeBooleanElement(desc, 1);
                    seen |= 0x2;
                    continue;
                }
                default: {
                    // An index other than 0 or 1 stops decoding, and the exception carries that
                    // index.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(desc);
        // The constructor checks seen. For example, if only name arrives, seen is 1 rather than
        // 3, and a missing-field error is thrown.
        return new AssetFolderItem(seen, name, isFolder);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
