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

/**
 * Converts WriteFileArgs. Indices 0, 1 and 2 mean path, writeFlag and content. writeFlag is plain
 * text, so any string decodes.
 */
public final class WriteFileArgsSerializer implements GeneratedSerializer<WriteFileArgs> {
        public static final WriteFileArgsSerializer INSTANCE = new WriteFileArgsSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // Three non-optional elements. The count of 3 must equal the addElement calls.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FsWriteFile.WriteFileArgs", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("path", false);
            pluginGeneratedSerialDescriptor.addElement("writeFlag", false);
            pluginGeneratedSerialDescriptor.addElement("content", false);
            descriptor = pluginGeneratedSerialDescriptor;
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
            // path and writeFlag share the string serializer and content uses bytes. None of them
            // accepts null.
            KSerializer kSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{kSerializer, kSerializer, ByteArraySerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, WriteFileArgs writeFileArgs) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeStringElement(serialDescriptor, 0, writeFileArgs.path);
            // writeFlag is written as an ordinary string element, the same as path.
            composite.encodeStringElement(serialDescriptor, 1, writeFileArgs.writeFlag);
            composite.encodeSerializableElement(serialDescriptor, 2, ByteArraySerializer.INSTANCE, writeFileArgs.content);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public WriteFileArgs deserialize(Decoder decoder) {
            int index;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            byte[] content = null;
            // path sets bit 1, writeFlag 2 and content 4. All three give 7. The mask goes to the
            // WriteFileArgs constructor.
            int seen = 0;
            String path = null;
            String writeFlag = null;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop. Elements may come in any order.
                index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    path = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    writeFlag = composite.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index != 2) {
                    // This descriptor has no index above 2.
                    throw new UnknownFieldException(index);
                } else {
                    content = (byte[]) composite.decodeSerializableElement(serialDescriptor, 2, ByteArraySerializer.INSTANCE, content);
                    seen |= 4;
                }
            }
            composite.endStructure(serialDescriptor);
            // After the mask, the arguments follow descriptor order.
            return new WriteFileArgs(seen, path, writeFlag, content);
        }
    }
