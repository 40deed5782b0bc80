/*
 * Converts WriteAtFdPosArgs to and from kotlinx.serialization formats as three elements: an fd int
 * at index 0, a nullable writePos long at 1 and chunk bytes at 2. The static descriptor,
 * childSerializers, serialize and deserialize all use these same indices, and only writePos is
 * wrapped as nullable. Decoding records each element it sees as bit 1 << index and passes the mask
 * to the WriteAtFdPosArgs constructor, which throws unless the mask is 7.
 */
package app.jsengine.ops;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WriteAtFdPosArgsSerializer implements GeneratedSerializer<WriteAtFdPosArgs> {
        /**
         * INSTANCE is declared before the static block, so the descriptor built there receives it
         * rather than null.
         */
        public static final WriteAtFdPosArgsSerializer INSTANCE = new WriteAtFdPosArgsSerializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FhWrite.WriteAtFdPosArgs", INSTANCE, 3);
            desc.addElement("fd", false);
            desc.addElement("writePos", false);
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
            // Position 1 is wrapped with getNullable, so code driven by the child serializers sees
            // writePos as a nullable long.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), ByteArraySerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, WriteAtFdPosArgs value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeIntElement(desc, 0, value.fd);
            // A null writePos is written as null through the nullable call; encodeLongElement
            // takes a primitive and would fail when unboxing null.
            output.encodeNullableSerializableElement(desc, 1, LongSerializer.INSTANCE, value.writePos);
            output.encodeSerializableElement(desc, 2, ByteArraySerializer.INSTANCE, value.chunk);
            output.endStructure(desc);
        }

        @Override
        public WriteAtFdPosArgs deserialize(Decoder decoder) {
            int index;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            // The 0 is only a placeholder: a missing fd leaves bit 1 clear and the constructor
            // throws.
            int fd = 0;
            byte[] chunk = null;
            Long writePos = null;
            boolean reading = true;
            while (reading) {
                index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index == 0) {
                    fd = input.decodeIntElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // If writePos repeats, the earlier value is passed as the previous value; bit
                    // 2 is set even when the decoded value is null.
                    writePos = input.decodeNullableSerializableElement(desc, 1, LongSerializer.INSTANCE, writePos);
                    seen |= 2;
                } else if (index != 2) {
                    // Indices other than 0, 1, 2 and DECODE_DONE raise UnknownFieldException.
                    throw new UnknownFieldException(index);
                } else {
                    chunk = input.decodeSerializableElement(desc, 2, ByteArraySerializer.INSTANCE, chunk);
                    seen |= 4;
                }
            }
            input.endStructure(desc);
            return new WriteAtFdPosArgs(seen, fd, writePos, chunk);
        }
    }
