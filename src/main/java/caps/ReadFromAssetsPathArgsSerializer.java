/*
 * Converts ReadFromAssetsPathArgs to and from a four-element structure: boolean fromPacks, string
 * path, and nullable long start and end, at indices 0 to 3. deserialize reads elements in decoder
 * order, tracks each in a four-bit mask and hands the mask to the constructor, which rejects input
 * lacking any element. serialize writes all four in index order, sending null offsets through the
 * nullable encoding. The static descriptor supplies the names and indices.
 */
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
        // The offsets use nullable wrappers around the long serializer, so a null start or end can
        // be encoded and decoded.
        return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        // Bits 1, 2, 4 and 8 mark fromPacks, path, start and end, so a complete message yields 15.
        int seen = 0;
        // These defaults reach the constructor only when an element is absent, and in that case
        // the mask check throws.
        boolean fromPacks = false;
        String path = null;
        Long start = null;
        Long end = null;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                fromPacks = input.decodeBooleanElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                path = input.decodeStringElement(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                // A decoded null still sets bit 4, so an explicit null counts as present.
                start = (Long) input.decodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, start);
                seen |= 4;
            } else if (index == 3) {
                end = (Long) input.decodeNullableSerializableElement(desc, 3, LongSerializer.INSTANCE, end);
                seen |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new ReadFromAssetsPathArgs(seen, fromPacks, path, start, end);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ReadFromAssetsPathArgs args = (ReadFromAssetsPathArgs) value;
        Intrinsics.checkNotNullParameter(args, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeBooleanElement(desc, 0, args.fromPacks);
        output.encodeStringElement(desc, 1, args.path);
        // One LongSerializer serves both offsets. encodeNullableSerializableElement handles the
        // null case itself.
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        output.encodeNullableSerializableElement(desc, 2, longSerializer, args.start);
        output.encodeNullableSerializableElement(desc, 3, longSerializer, args.end);
        output.endStructure(desc);
    }

    static {
        // All four elements are registered as required, and their order sets their indices.
        // INSTANCE is already assigned because static initializers run in textual order.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.caps.AssetsReadBytes.ReadFromAssetsPathArgs", INSTANCE, 4);
        serialDescriptor.addElement("fromPacks", false);
        serialDescriptor.addElement("path", false);
        serialDescriptor.addElement("start", false);
        serialDescriptor.addElement("end", false);
        descriptor = serialDescriptor;
    }
}
