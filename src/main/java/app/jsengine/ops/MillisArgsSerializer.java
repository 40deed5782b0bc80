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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MillisArgsSerializer implements GeneratedSerializer<MillisArgs> {
    public static final MillisArgsSerializer INSTANCE = new MillisArgsSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    @Override
    public void serialize(Encoder encoder, MillisArgs args) {
        Intrinsics.checkNotNullParameter(args, "value");
        SerialDescriptor descriptor = MillisArgsSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeLongElement(descriptor, 0, args.millis);
        output.endStructure(descriptor);
    }

    @Override
    public MillisArgs deserialize(Decoder decoder) {
        SerialDescriptor descriptor = MillisArgsSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.getClass();
        long millis = 0L;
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
                millis = input.decodeLongElement(descriptor, 0);
                seen |= 0x1;
            }
        }
        input.endStructure(descriptor);
        return new MillisArgs(seen, millis);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.DelayFn.MillisArgs", MillisArgsSerializer.INSTANCE, 1);
        generatedDescriptor.addElement("millis", false);
        descriptor = generatedDescriptor;
    }
}
