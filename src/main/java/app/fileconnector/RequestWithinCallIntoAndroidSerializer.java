/*
 * Maps RequestWithinCallIntoAndroid to a two-element structure: id is an int at index 0, and args
 * is at index 1, written through ByteArraySerializer. deserialize gathers fields in the order the
 * decoder reports them and tracks them in a bitmask, which the class constructor checks.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RequestWithinCallIntoAndroidSerializer implements GeneratedSerializer {
    public static final RequestWithinCallIntoAndroidSerializer INSTANCE = new RequestWithinCallIntoAndroidSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name string, not the Java class name, identifies the structure, and the 2 is
        // the element count.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.InjectedFn.RequestWithinCallIntoAndroid", INSTANCE, 2);
        // These indices must match the slot order in childSerializers() and the writes in serialize.
        desc.addElement("id", false);
        desc.addElement("args", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, ByteArraySerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RequestWithinCallIntoAndroid value = (RequestWithinCallIntoAndroid) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeIntElement(desc, 0, value.id);
        // args is written as a serializable element, so ByteArraySerializer and the format decide
        // how the byte array appears.
        output.encodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, value.args);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int index = 0;
        int seen = 0;
        int id = 0;
        byte[] args = null;
        int reading = 1;

        // DECODE_DONE ends the loop, and an index other than 0 or 1 throws UnknownFieldException.
        while (reading != 0) {
            index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = 0;
            } else if (index == 0) {
                id = input.decodeIntElement(desc, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // The previous args is passed as the old value; it is null unless index 1 repeats.
                args = (byte[]) input.decodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, args);
                seen |= 2;
            }
        }
        input.endStructure(desc);
        // Arguments follow the constructor's order (args, seen, id), not the field order.
        return new RequestWithinCallIntoAndroid(args, seen, id);
    }
}
