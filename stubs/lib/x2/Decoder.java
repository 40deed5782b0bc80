// Stands in for kotlinx.serialization.encoding.Decoder under the name the code imports from the minified package.
package x2;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class Decoder extends c_2 {
    public Decoder(kotlinx.serialization.encoding.Decoder decoder) {
        super(decoder);
    }

    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        return new CompositeDecoder(decoder.beginStructure(descriptor));
    }
}
