package caps;

import d2.Intrinsics;
import u2.KSerializer;
import u2.UnknownFieldException;
import v2.BuiltinSerializersKt;
import w2.SerialDescriptor;
import x2.CompositeDecoder;
import x2.CompositeEncoder;
import x2.Decoder;
import x2.Encoder;
import y2.BooleanSerializer;
import y2.GeneratedSerializer;
import y2.LongSerializer;
import y2.PluginGeneratedSerialDescriptor;
import y2.StringSerializer;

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
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        int seen = 0;
        boolean fromPacks = false;
        String path = null;
        Long start = null;
        Long end = null;
        boolean reading = true;
        while (reading) {
            int index = beginStructure.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                fromPacks = beginStructure.decodeBooleanElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                path = beginStructure.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                start = (Long) beginStructure.decodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, start);
                seen |= 4;
            } else if (index == 3) {
                end = (Long) beginStructure.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, end);
                seen |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptor);
        return new ReadFromAssetsPathArgs(seen, fromPacks, path, start, end);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ReadFromAssetsPathArgs readFromAssetsPathArgs = (ReadFromAssetsPathArgs) obj;
        Intrinsics.checkNotNullParameter(readFromAssetsPathArgs, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeBooleanElement(descriptor, 0, readFromAssetsPathArgs.fromPacks);
        beginStructure.encodeStringElement(descriptor, 1, readFromAssetsPathArgs.path);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        beginStructure.encodeNullableSerializableElement(descriptor, 2, longSerializer, readFromAssetsPathArgs.start);
        beginStructure.encodeNullableSerializableElement(descriptor, 3, longSerializer, readFromAssetsPathArgs.end);
        beginStructure.endStructure(descriptor);
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.AssetsReadBytes.ReadFromAssetsPathArgs", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("fromPacks", false);
        pluginGeneratedSerialDescriptor.addElement("path", false);
        pluginGeneratedSerialDescriptor.addElement("start", false);
        pluginGeneratedSerialDescriptor.addElement("end", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
