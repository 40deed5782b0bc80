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
