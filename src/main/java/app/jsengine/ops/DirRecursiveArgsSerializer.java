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
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public void serialize(Encoder encoder, DirRecursiveArgs args) {
        Intrinsics.checkNotNullParameter(args, "value");
        SerialDescriptor descriptor = DirRecursiveArgsSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, args.path);
        output.encodeBooleanElement(descriptor, 1, args.recursive);
        output.endStructure(descriptor);
    }

    @Override
    public DirRecursiveArgs deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DirRecursiveArgsSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.getClass();
        String path = null;
        boolean recursive = false;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = input.decodeElementIndex(descriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                path = input.decodeStringElement(descriptor, 0);
                seen |= 0x1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                recursive = input.decodeBooleanElement(descriptor, 1);
                seen |= 0x2;
            }
        }
        input.endStructure(descriptor);
        return new DirRecursiveArgs(seen, path, recursive);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FsOp.DirRecursiveArgs", DirRecursiveArgsSerializer.INSTANCE, 2);
        generatedDescriptor.addElement("path", false);
        generatedDescriptor.addElement("recursive", false);
        descriptor = generatedDescriptor;
    }
}
