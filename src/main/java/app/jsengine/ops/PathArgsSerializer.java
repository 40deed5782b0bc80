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
    public void serialize(Encoder encoder, PathArgs args) {
        Intrinsics.checkNotNullParameter(args, "value");
        SerialDescriptor descriptor = PathArgsSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, args.path);
        output.endStructure(descriptor);
    }

    @Override
    public PathArgs deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PathArgsSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.getClass();
        String path = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = input.decodeElementIndex(descriptor);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                path = input.decodeStringElement(descriptor, 0);
                seen |= 0x1;
            }
        }
        input.endStructure(descriptor);
        return new PathArgs(seen, path);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FsOp.PathArgs", PathArgsSerializer.INSTANCE, 1);
        generatedDescriptor.addElement("path", false);
        descriptor = generatedDescriptor;
    }
}
