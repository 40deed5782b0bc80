/*
 * Converts TruncateFileArgs to and from kotlinx.serialization formats as a two-element structure:
 * a path string at index 0 and a len long at index 1. serialize writes both in index order with
 * primitive element calls. deserialize reads them in whatever order the format yields and records
 * each in a bit mask. It passes the mask to the TruncateFileArgs constructor, which throws if
 * either element is missing.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TruncateFileArgsSerializer implements GeneratedSerializer<TruncateFileArgs> {
        /**
         * INSTANCE is declared before the static block, so the descriptor built there receives it
         * rather than null.
         */
        public static final TruncateFileArgsSerializer INSTANCE = new TruncateFileArgsSerializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FsTruncate.TruncateFileArgs", INSTANCE, 2);
            desc.addElement("path", false);
            desc.addElement("len", false);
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
            return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, TruncateFileArgs value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.path);
            output.encodeLongElement(desc, 1, value.len);
            output.endStructure(desc);
        }

        @Override
        public TruncateFileArgs deserialize(Decoder decoder) {
            int index;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String path = null;
            // The 0 is only a placeholder: if len never arrives, bit 2 stays clear and the
            // constructor throws, so this 0 is never taken as a decoded length.
            long len = 0L;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0, 1 or DECODE_DONE ends decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    len = input.decodeLongElement(desc, 1);
                    seen |= 2;
                } else {
                    path = input.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            }
            input.endStructure(desc);
            // Arguments go in constructor order, len before path, not in element order.
            return new TruncateFileArgs(seen, len, path);
        }
    }
