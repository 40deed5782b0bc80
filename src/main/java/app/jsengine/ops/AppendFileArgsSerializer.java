/*
 * Converts AppendFileArgs to and from kotlinx.serialization formats as a two-element structure: a
 * path string at index 0 and a byte chunk at index 1. The static descriptor names and orders those
 * elements, childSerializers lists their serializers in the same order, and serialize and
 * deserialize address elements by those indices. Decoding takes the values in whatever order the
 * format yields them. It records each one found in a bit mask, which goes with the values to the
 * AppendFileArgs constructor.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AppendFileArgsSerializer implements GeneratedSerializer<AppendFileArgs> {
        /**
         * INSTANCE is declared before the static block, so it is already set when the descriptor
         * is built with it; swapping the two would hand the descriptor null.
         */
        public static final AppendFileArgsSerializer INSTANCE = new AppendFileArgsSerializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FsAppendFile.AppendFileArgs", INSTANCE, 2);
            desc.addElement("path", false);
            // Both elements are added with isOptional false, so the descriptor reports neither as
            // having a default value.
            desc.addElement("chunk", false);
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
            return new KSerializer[]{StringSerializer.INSTANCE, ByteArraySerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, AppendFileArgs value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.path);
            output.encodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, value.chunk);
            output.endStructure(desc);
        }

        @Override
        public AppendFileArgs deserialize(Decoder decoder) {
            int index;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            byte[] chunk = null;
            // Bit 1 marks path and bit 2 marks chunk; a stream carrying only a path leaves seen at
            // 1, and a full stream leaves it at 3.
            int seen = 0;
            String path = null;
            boolean reading = true;
            while (reading) {
                index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index == 0) {
                    path = input.decodeStringElement(desc, 0);
                    seen |= 1;
                } else if (index != 1) {
                    // Any index other than 0, 1 or DECODE_DONE stops decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                } else {
                    // If chunk appears twice, the earlier array is passed as the previous value to
                    // the second decode.
                    chunk = input.decodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, chunk);
                    seen |= 2;
                }
            }
            input.endStructure(desc);
            return new AppendFileArgs(seen, path, chunk);
        }
    }
