/*
 * Maps RequestWithinCallIntoJS to a three-element structure: id is an int at index 0, fnName a
 * string at index 1, and args a byte array at index 2. The value's requestId field is written
 * under the element name id. deserialize collects the fields in any order, sets bits 1, 2 and 4 in
 * seen, and passes the mask first to the class constructor.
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
import kotlinx.serialization.internal.StringSerializer;

public final class RequestWithinCallIntoJSSerializer implements GeneratedSerializer {
    public static final RequestWithinCallIntoJSSerializer INSTANCE = new RequestWithinCallIntoJSSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 3 is the element count. The addElement calls below fix indices 0 to 2 in this order,
        // and childSerializers, serialize and deserialize all rely on it.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoJS.RequestWithinCallIntoJS", INSTANCE, 3);
        desc.addElement("id", false);
        desc.addElement("fnName", false);
        desc.addElement("args", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot order must match the descriptor indices: int, string, then byte array.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, ByteArraySerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RequestWithinCallIntoJS value = (RequestWithinCallIntoJS) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeIntElement(desc, 0, value.requestId);
        output.encodeStringElement(desc, 1, value.fnName);
        output.encodeSerializableElement(desc, 2, ByteArraySerializer.INSTANCE, value.args);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int index = 0;
        int seen = 0;
        int id = 0;
        String fnName = null;
        byte[] args = null;
        int reading = 1;

        // Ends at DECODE_DONE. An index other than 0, 1 or 2 throws UnknownFieldException, and a
        // repeated index overwrites the earlier value.
        while (reading != 0) {
            index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = 0;
            } else if (index == 0) {
                id = input.decodeIntElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                fnName = input.decodeStringElement(desc, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                // args goes through ByteArraySerializer with the prior value passed as the old
                // value, which is null the first time.
                args = (byte[]) input.decodeSerializableElement(desc, 2, ByteArraySerializer.INSTANCE, args);
                seen |= 4;
            }
        }
        input.endStructure(desc);
        // seen equals 7 only when all three fields arrived. The constructor receives the raw mask,
        // and its check is not shown.
        return new RequestWithinCallIntoJS(seen, id, fnName, args);
    }
}
