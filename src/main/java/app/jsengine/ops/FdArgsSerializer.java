/*
 * Converts FdArgs to and from a one-element structure holding the int fd at index 0. Decoding
 * loops over the element indices the decoder reports, records fd and sets bit 0 of a seen mask,
 * and passes that mask to the FdArgs constructor; the static descriptor supplies the element name
 * and index used in both directions.
 */
package app.jsengine.ops;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FdArgsSerializer implements GeneratedSerializer<FdArgs> {
    public static final FdArgsSerializer INSTANCE = new FdArgsSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public void serialize(Encoder encoder, FdArgs value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeIntElement(desc, 0, value.fd);
        output.endStructure(desc);
    }

    @Override
    public FdArgs deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // fd and seen both start at 0; seen, not fd, records whether the element arrived, since an
        // encoded zero and an absent field leave fd the same.
        int fd = 0;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else {
                // Index 0 is the only element, so any other index aborts with
                // UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                fd = input.decodeIntElement(desc, 0);
                seen |= 0x1;
            }
        }
        input.endStructure(desc);
        return new FdArgs(seen, fd);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Declares a single required element; INSTANCE is already assigned by the time this block
        // runs.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FhOp.FdArgs", FdArgsSerializer.INSTANCE, 1);
        desc.addElement("fd", false);
        descriptor = desc;
    }
}
