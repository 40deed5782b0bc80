// Stands in for kotlinx.serialization.encoding.Decoder under the minified name the code uses; hands on to the real library.
package x2;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class c_2 {
    public final kotlinx.serialization.encoding.Decoder decoder;

    public c_2(kotlinx.serialization.encoding.Decoder decoder) {
        this.decoder = decoder;
    }

    public final a_2 a(SerialDescriptor descriptor) {
        return new a_2(decoder.beginStructure(descriptor));
    }
}
