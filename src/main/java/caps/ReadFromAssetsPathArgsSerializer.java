package caps;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ReadFromAssetsPathArgsSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final ReadFromAssetsPathArgsSerializer INSTANCE = new ReadFromAssetsPathArgsSerializer();

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        int seen = 0;
        boolean fromPacks = false;
        String path = null;
        Long start = null;
        Long end = null;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                fromPacks = input.decodeBooleanElement(serialDesc, 0);
                seen |= 1;
            } else if (index == 1) {
                path = input.decodeStringElement(serialDesc, 1);
                seen |= 2;
            } else if (index == 2) {
                start = (Long) input.decodeNullableSerializableElement(serialDesc, 2, LongSerializer.INSTANCE, start);
                seen |= 4;
            } else if (index == 3) {
                end = (Long) input.decodeNullableSerializableElement(serialDesc, 3, LongSerializer.INSTANCE, end);
                seen |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        return new ReadFromAssetsPathArgs(seen, fromPacks, path, start, end);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ReadFromAssetsPathArgs args = (ReadFromAssetsPathArgs) value;
        Intrinsics.checkNotNullParameter(args, "value");
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeBooleanElement(serialDesc, 0, args.fromPacks);
        output.encodeStringElement(serialDesc, 1, args.path);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 2, longSerializer, args.start);
        output.encodeNullableSerializableElement(serialDesc, 3, longSerializer, args.end);
        output.endStructure(serialDesc);
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.AssetsReadBytes.ReadFromAssetsPathArgs", INSTANCE, 4);
        serialDescriptor.addElement("fromPacks", false);
        serialDescriptor.addElement("path", false);
        serialDescriptor.addElement("start", false);
        serialDescriptor.addElement("end", false);
        descriptor = serialDescriptor;
    }
}
