package app.fileconnector;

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
 * Serializer for StringArrayValue, which has one required element, "values", at index 0.
 */
public final class StringArrayValueSerializer implements GeneratedSerializer {

    public static final StringArrayValueSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        StringArrayValueSerializer stringArrayValueSerializer = new StringArrayValueSerializer();
        INSTANCE = stringArrayValueSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CommonProtoBufs.StringArrayValue", stringArrayValueSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("values", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The element serializer comes from the shared lazy in StringArrayValue, so encoding and
        // decoding use the same instance.
        return new KSerializer[]{(KSerializer) StringArrayValue.serializers[0].getValue()};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        StringArrayValue stringArrayValueValue = (StringArrayValue) obj;
        Intrinsics.checkNotNullParameter(stringArrayValueValue, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) StringArrayValue.serializers[0].getValue(), stringArrayValueValue.values);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializerArr = StringArrayValue.serializers;
        beginStructure.getClass();
        String[] strArr = null;
        int reading = 1;
        int seenMask = 0;
        // Elements are read until the decoder returns -1. Any index other than 0 throws
        // UnknownFieldException.
        while (reading != 0) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = 0;
            } else {
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // The previously decoded array is passed as the prior value when the element
                // repeats.
                strArr = (String[]) beginStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializerArr[0].getValue(), strArr);
                seenMask = 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // When "values" never appeared, seenMask is 0 and this constructor throws a missing-field
        // exception.
        return new StringArrayValue(seenMask, strArr);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
