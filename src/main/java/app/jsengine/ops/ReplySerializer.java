/*
 * Converts Reply to and from kotlinx.serialization formats as a three-element structure: status at
 * index 0, headers at 1 and body at 2. The headers serializer is not built here. It is taken from
 * the lazy in Reply.childSerializers slot 1 and handled as nullable, so a null header array can be
 * encoded and decoded. serialize writes the elements in index order. deserialize accepts them in
 * any order, tracks which ones it saw in a bit mask, and leaves the Reply constructor to throw if
 * any is missing.
 */
package app.jsengine.ops;

import kotlin.Lazy;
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

public final class ReplySerializer implements GeneratedSerializer<Reply> {
        /**
         * Declared before the static block so the descriptor receives a non-null INSTANCE.
         */
        public static final ReplySerializer INSTANCE = new ReplySerializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.RequestFn.Reply", INSTANCE, 3);
            desc.addElement("status", false);
            desc.addElement("headers", false);
            desc.addElement("body", false);
            descriptor = desc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
           return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // getValue forces the lazy on first use, and later calls reuse the same serializer.
            KSerializer headersSerializer = BuiltinSerializersKt.getNullable((KSerializer) Reply.childSerializers[1].getValue());
            return new KSerializer[]{IntSerializer.INSTANCE, headersSerializer, ByteArraySerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Reply value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] lazySerializers = Reply.childSerializers;
            output.encodeIntElement(desc, 0, value.status);
            // The nullable element call lets a null header array be encoded as null instead of
            // reaching the array serializer.
            output.encodeNullableSerializableElement(desc, 1, (KSerializer) lazySerializers[1].getValue(), value.headers);
            output.encodeSerializableElement(desc, 2, ByteArraySerializer.INSTANCE, value.body);
            output.endStructure(desc);
        }

        @Override
        public Reply deserialize(Decoder decoder) {
            int index;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] lazySerializers = Reply.childSerializers;
            int seen = 0;
            byte[] body = null;
            Header[] headers = null;
            // The 0 is only a placeholder: if status never arrives, bit 1 stays clear and the
            // constructor throws, so this value is never returned.
            int status = 0;
            boolean reading = true;
            while (reading) {
                index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index != 0) {
                    if (index == 1) {
                        // Bit 2 is set even when the decoded headers are null, because the mask
                        // records presence, not value.
                        headers = (Header[]) input.decodeNullableSerializableElement(desc, 1, (KSerializer) lazySerializers[1].getValue(), headers);
                        seen |= 2;
                    } else if (index != 2) {
                        // Any index other than 0, 1, 2 or DECODE_DONE ends decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    } else {
                        body = input.decodeSerializableElement(desc, 2, ByteArraySerializer.INSTANCE, body);
                        seen |= 4;
                    }
                } else {
                    status = input.decodeIntElement(desc, 0);
                    seen |= 1;
                }
            }
            input.endStructure(desc);
            return new Reply(seen, status, headers, body);
        }
    }
