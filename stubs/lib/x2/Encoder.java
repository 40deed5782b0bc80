// Stands in for kotlinx.serialization.encoding.Encoder under the name the code imports from the minified package.
package x2;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class Encoder extends d_2 {
    public Encoder(kotlinx.serialization.encoding.Encoder encoder) {
        super(encoder);
    }

    public CompositeEncoder beginStructure(SerialDescriptor descriptor) {
        return new CompositeEncoder(encoder.beginStructure(descriptor));
    }
}
