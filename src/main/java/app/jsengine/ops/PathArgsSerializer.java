/*
 * Converts PathArgs to and from a one-element structure with the path string at index 0. Decoding
 * loops over the indices the decoder reports until DECODE_DONE, records the path and sets bit 0 of
 * a seen mask, then leaves the required-field check to the PathArgs constructor. The static
 * descriptor defines the element name and index both directions use.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PathArgsSerializer implements GeneratedSerializer<PathArgs> {
    public static final PathArgsSerializer INSTANCE = new PathArgsSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public void serialize(Encoder encoder, PathArgs value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.path);
        output.endStructure(desc);
    }

    @Override
    public PathArgs deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // A missing element leaves path null and seen 0, and the constructor throws before the
        // null can be stored.
        String path = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else {
                // Only index 0 exists; any other index aborts with UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // A repeated path element replaces the earlier one.
                path = input.decodeStringElement(desc, 0);
                seen |= 0x1;
            }
        }
        input.endStructure(desc);
        return new PathArgs(seen, path);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Runs after INSTANCE is assigned, so the descriptor receives the live serializer.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FsOp.PathArgs", PathArgsSerializer.INSTANCE, 1);
        desc.addElement("path", false);
        descriptor = desc;
    }
}
