/*
 * Converts AssetsFolderListing through a one-element descriptor whose only element, items, uses
 * the lazy serializer stored in AssetsFolderListing.childSerializers. Encoding writes items at
 * index 0. Decoding loops until the decoder reports it is done, tracks whether items arrived, and
 * lets the constructor reject a missing list.
 */
package caps;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

public final class AssetsFolderListingSerializer implements GeneratedSerializer {
    /**
     * Set before the static block runs, so the descriptor receives a non-null owner.
     */
    public static final AssetsFolderListingSerializer INSTANCE = new AssetsFolderListingSerializer();
    private static final SerialDescriptor descriptor;
    
    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.AssetsListFolder.AssetsFolderListing", INSTANCE, 1);
        serialDescriptor.addElement("items", false);
        descriptor = serialDescriptor;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Resolving the Lazy here creates the list serializer on first use if nothing has created
        // it yet.
        return new KSerializer[]{(KSerializer) AssetsFolderListing.childSerializers[0].getValue()};
    }
    
    @Override
    public final void serialize(Encoder encoder, Object value) {
        AssetsFolderListing listing = (AssetsFolderListing) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // items is written through the same lazily created serializer that deserialize uses, so
        // both directions agree on the list format.
        output.encodeSerializableElement(desc, 0, (KSerializer) AssetsFolderListing.childSerializers[0].getValue(), listing.items);
        output.endStructure(desc);
    }
    
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Read once before the loop, so every element decode uses the same array.
        Lazy[] serializers = AssetsFolderListing.childSerializers;
        int seen = 0;
        int index;
        List items = null;
        boolean reading = true;
        while (reading) {
            index = input.decodeElementIndex(desc);
            switch (index) {
                case CompositeDecoder.DECODE_DONE: {
                    reading = false;
                    continue;
                }
                case 0: {
                    // The items decoded so far are passed back as the previous value, so a
                    // repeated index 0 is given the earlier result rather than null.
                    items = (List) input.decodeSerializableElement(desc, 0, (KSerializer) serializers[0].getValue(), items);
                    // A plain assignment is enough because items is the only element and owns bit
                    // 1.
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
        // If items never appears, seen stays 0, and the constructor throws a missing-field error.
        return new AssetsFolderListing(seen, items);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
