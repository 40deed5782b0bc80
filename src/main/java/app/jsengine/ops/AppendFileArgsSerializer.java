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
 * Converts AppendFileArgs. Index 0 is path and index 1 is chunk.
 */
public final class AppendFileArgsSerializer implements GeneratedSerializer<AppendFileArgs> {
        public static final AppendFileArgsSerializer INSTANCE = new AppendFileArgsSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // Both elements are non-optional, and the count of 2 must match the addElement calls.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FsAppendFile.AppendFileArgs", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("path", false);
            pluginGeneratedSerialDescriptor.addElement("chunk", false);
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
            // Positions follow descriptor indices. Neither serializer accepts null.
            return new KSerializer[]{StringSerializer.INSTANCE, ByteArraySerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, AppendFileArgs appendFileArgs) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // path is written before chunk, in descriptor order.
            composite.encodeStringElement(serialDescriptor, 0, appendFileArgs.path);
            composite.encodeSerializableElement(serialDescriptor, 1, ByteArraySerializer.INSTANCE, appendFileArgs.chunk);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public AppendFileArgs deserialize(Decoder decoder) {
            int index;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            byte[] chunk = null;
            // path sets bit 1 and chunk sets bit 2. Both together give 3. The mask goes to the
            // AppendFileArgs constructor.
            int seen = 0;
            String path = null;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop. Elements may come in any order.
                index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    path = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index != 1) {
                    // This descriptor has no index above 1.
                    throw new UnknownFieldException(index);
                } else {
                    chunk = (byte[]) composite.decodeSerializableElement(serialDescriptor, 1, ByteArraySerializer.INSTANCE, chunk);
                    seen |= 2;
                }
            }
            composite.endStructure(serialDescriptor);
            // The constructor takes path before chunk, in descriptor order.
            return new AppendFileArgs(seen, path, chunk);
        }
    }
