package app.fileconnector;

import java.util.List;
import kotlin.Lazy;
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

/**
 * Serializer for StringListValue, which has a single required element "values" at index 0.
 */
public final class StringListValueSerializer implements GeneratedSerializer {
    public static final StringListValueSerializer INSTANCE = new StringListValueSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CommonProtoBufs.StringListValue", INSTANCE, 1);
        serialDescriptor.addElement("values", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // childSerializers(), serialize() and deserialize() all take the same child serializer
        // from StringListValue.childSerializers. Changing it in only one of them breaks round trips.
        return new KSerializer[]{(KSerializer) StringListValue.childSerializers[0].getValue()};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StringListValue stringListValue = (StringListValue) value;
        Intrinsics.checkNotNullParameter(stringListValue, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) StringListValue.childSerializers[0].getValue(), stringListValue.values);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = StringListValue.childSerializers;
        compositeDecoder.getClass();
        List list = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (elementIndex == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (elementIndex == 0) {
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) childSerializers[0].getValue(), list);
                // Plain assignment is enough because there is only one element. A repeated element
                // 0 still leaves the mask at 1.
                seenMask = 1;
            } else {
                throw new UnknownFieldException(elementIndex);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // If "values" never arrived, seenMask is still 0 and the constructor rejects it.
        return new StringListValue(seenMask, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
