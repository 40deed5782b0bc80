/*
 * Converts DirRecursiveArgs to and from a two-element structure: serialize writes path at index 0
 * and recursive at index 1, and deserialize reads elements in whatever order the decoder yields
 * them, tracking which arrived in a bitmask. The DirRecursiveArgs constructor then rejects the
 * result unless both were seen. The descriptor built in the static block fixes the element names
 * and indices that both directions share.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DirRecursiveArgsSerializer implements GeneratedSerializer<DirRecursiveArgs> {
    public static final DirRecursiveArgsSerializer INSTANCE = new DirRecursiveArgsSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        // Order must match the descriptor's element indices: string for path, boolean for
        // recursive.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public void serialize(Encoder encoder, DirRecursiveArgs value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.path);
        output.encodeBooleanElement(desc, 1, value.recursive);
        output.endStructure(desc);
    }

    @Override
    public DirRecursiveArgs deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String path = null;
        boolean recursive = false;
        boolean reading = true;
        int seen = 0;
        // Loops until the decoder signals DECODE_DONE; a repeated index overwrites the earlier
        // value and leaves its bit set, and any index other than 0 or 1 aborts with
        // UnknownFieldException.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                path = input.decodeStringElement(desc, 0);
                seen |= 0x1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                recursive = input.decodeBooleanElement(desc, 1);
                seen |= 0x2;
            }
        }
        input.endStructure(desc);
        // For input holding only recursive, seen is 2, and the constructor throws because path is
        // missing.
        return new DirRecursiveArgs(seen, path, recursive);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Runs after INSTANCE is assigned, since static initializers execute in textual order, so
        // the descriptor gets a non-null serializer reference.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FsOp.DirRecursiveArgs", DirRecursiveArgsSerializer.INSTANCE, 2);
        // false marks each element as not optional.
        desc.addElement("path", false);
        desc.addElement("recursive", false);
        descriptor = desc;
    }
}
