/*
 * Converts WriteFileArgs to and from kotlinx.serialization formats as three non-null elements:
 * path and writeFlag strings at indices 0 and 1 and content bytes at 2. The descriptor,
 * childSerializers, serialize and deserialize share these indices. Decoding accepts the elements
 * in any order and marks each one as bit 1 << index. The resulting mask goes with the values to
 * the WriteFileArgs constructor.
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

public final class WriteFileArgsSerializer implements GeneratedSerializer<WriteFileArgs> {
        /**
         * INSTANCE is declared before the static block, so the descriptor built there receives it
         * rather than null.
         */
        public static final WriteFileArgsSerializer INSTANCE = new WriteFileArgsSerializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FsWriteFile.WriteFileArgs", INSTANCE, 3);
            desc.addElement("path", false);
            desc.addElement("writeFlag", false);
            desc.addElement("content", false);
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
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            // The same string serializer fills positions 0 and 1 because path and writeFlag are
            // both plain strings.
            return new KSerializer[]{stringSerializer, stringSerializer, ByteArraySerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, WriteFileArgs value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Elements are written in index order, and none is nullable, so the string and
            // serializable element calls are used directly.
            output.encodeStringElement(desc, 0, value.path);
            output.encodeStringElement(desc, 1, value.writeFlag);
            output.encodeSerializableElement(desc, 2, ByteArraySerializer.INSTANCE, value.content);
            output.endStructure(desc);
        }

        @Override
        public WriteFileArgs deserialize(Decoder decoder) {
            int index;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            byte[] content = null;
            // Bits are path 1, writeFlag 2 and content 4; a full stream gives 7, while one missing
            // writeFlag gives 5.
            int seen = 0;
            String path = null;
            String writeFlag = null;
            boolean reading = true;
            while (reading) {
                index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index == 0) {
                    path = input.decodeStringElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    writeFlag = input.decodeStringElement(desc, 1);
                    seen |= 2;
                } else if (index != 2) {
                    // Anything besides 0, 1, 2 or DECODE_DONE raises UnknownFieldException and
                    // stops the decode.
                    throw new UnknownFieldException(index);
                } else {
                    // A repeated content element receives the earlier array as its previous value.
                    content = input.decodeSerializableElement(desc, 2, ByteArraySerializer.INSTANCE, content);
                    seen |= 4;
                }
            }
            input.endStructure(desc);
            return new WriteFileArgs(seen, path, writeFlag, content);
        }
    }
