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
    public void serialize(Encoder encoder, FdArgs args) {
        Intrinsics.checkNotNullParameter(args, "value");
        SerialDescriptor descriptor = FdArgsSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, args.fd);
        output.endStructure(descriptor);
    }

    @Override
    public FdArgs deserialize(Decoder decoder) {
        SerialDescriptor descriptor = FdArgsSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.getClass();
        int fd = 0;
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
                fd = input.decodeIntElement(descriptor, 0);
                seen |= 0x1;
            }
        }
        input.endStructure(descriptor);
        return new FdArgs(seen, fd);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FhOp.FdArgs", FdArgsSerializer.INSTANCE, 1);
        generatedDescriptor.addElement("fd", false);
        descriptor = generatedDescriptor;
    }
}
