// Stands in for kotlinx.serialization.encoding.Encoder under the minified name the code uses; hands on to the real library.
package x2;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class d_2 {
    public final kotlinx.serialization.encoding.Encoder encoder;

    public d_2(kotlinx.serialization.encoding.Encoder encoder) {
        this.encoder = encoder;
    }

    public final b_2 a(SerialDescriptor descriptor) {
        return new b_2(encoder.beginStructure(descriptor));
    }
}
