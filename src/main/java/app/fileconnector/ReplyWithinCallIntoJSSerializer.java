/*
 * Writes and reads ReplyWithinCallIntoJS as a three-element structure through
 * kotlinx.serialization, and the static descriptor, childSerializers and the index checks in
 * deserialize must agree on the order id, res, err. serialize writes all three elements every
 * time, passing a null err through the nullable encoder. deserialize takes the elements in
 * whatever order the decoder reports them and records which ones it saw in a bit mask, which the
 * ReplyWithinCallIntoJS constructor then checks.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

/**
 * Serializer for ReplyWithinCallIntoJS with id (int, index 0), res (byte array, index 1) and err
 * (string, index 2).
 */
public final class ReplyWithinCallIntoJSSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is assigned before the static block runs, so the descriptor built there can refer
     * back to it.
     */
    public static final ReplyWithinCallIntoJSSerializer INSTANCE = new ReplyWithinCallIntoJSSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoJS.ReplyWithinCall", INSTANCE, 3);
        desc.addElement("id", false);
        desc.addElement("res", false);
        // err is marked not optional, unlike in the reply into Android, so decoded input must
        // contain it even when its value is null.
        desc.addElement("err", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // err's serializer is wrapped to accept null, matching the nullable encode and decode used
        // for index 2.
        KSerializer errSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // Array positions must match the descriptor indices: id, then res, then err.
        return new KSerializer[]{IntSerializer.INSTANCE, ByteArraySerializer.INSTANCE, errSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ReplyWithinCallIntoJS value = (ReplyWithinCallIntoJS) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeIntElement(desc, 0, value.id);
        output.encodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, value.res);
        // err is written even when null, so each encoded reply carries all three elements that
        // deserialize requires.
        output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.err);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int index = 0;
        int seen = 0;
        int id = 0;
        String err = null;
        byte[] res = null;
        int reading = 1;

        while (reading != 0) {
            index = input.decodeElementIndex(desc);
            // decodeElementIndex returns DECODE_DONE (-1) when no elements remain, which ends the
            // loop.
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = 0;
            } else if (index == 0) {
                id = input.decodeIntElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                res = (byte[]) input.decodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, res);
                seen |= 2;
            } else {
                if (index != 2) {
                    // Any index other than -1, 0, 1 or 2 throws, carrying the offending index.
                    throw new UnknownFieldException(index);
                }
                err = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, err);
                // Bits 1, 2 and 4 record id, res and err; ReplyWithinCallIntoJS requires all three (mask
                // 7).
                seen |= 4;
            }
        }
        // Example: input with id and res but no err ends with seen = 1 | 2 = 3, and the
        // constructor's check against 7 throws a missing-field exception.
        input.endStructure(desc);
        // The constructor takes err before res, unlike the field order id, res, err.
        return new ReplyWithinCallIntoJS(seen, id, err, res);
    }
}
