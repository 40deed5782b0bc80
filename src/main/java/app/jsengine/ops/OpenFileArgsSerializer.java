/*
 * Turns OpenFileArgs into and out of a serial format. It works through one shared INSTANCE and a
 * static descriptor with required string elements, path at index 0 and openFlag at index 1.
 * FsOpenHandler reaches it through OpenFileArgs.Companion to decode protobuf bytes. deserialize
 * loops over the indices the decoder reports, stores each string and sets its bit in seen. It then
 * hands the mask to the constructor, which rejects incomplete input.
 */
package app.jsengine.ops;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class OpenFileArgsSerializer implements GeneratedSerializer<OpenFileArgs> {
	public static final OpenFileArgsSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		OpenFileArgsSerializer openFileArgsSerializer = new OpenFileArgsSerializer();
		INSTANCE = openFileArgsSerializer;
		// The count 2 must match the number of names below and the size of the array from
		// childSerializers().
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FsOpen.OpenFileArgs", openFileArgsSerializer, 2);
		desc.addElement("path", false);
		desc.addElement("openFlag", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer<?>[] childSerializers() {
		KSerializer<?>[] serializers = new KSerializer[2];
		// Both slots hold StringSerializer.INSTANCE because path and openFlag are both plain
		// strings.
		serializers[1] = serializers[0] = StringSerializer.INSTANCE;
		return serializers;
	}

	@Override
	public final void serialize(Encoder encoder, OpenFileArgs value) {
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor desc = descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		output.encodeStringElement(desc, 0, value.path);
		output.encodeStringElement(desc, 1, value.openFlag);
		output.endStructure(desc);
	}

	@Override
	public final OpenFileArgs deserialize(Decoder decoder) {
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		String path = null;
		boolean reading = true;
		String openFlag = null;
		int seen = 0;
		// The order of elements in the input does not matter: each one is placed by its index. If
		// an index repeats, the later copy overwrites the earlier one.
		while (reading) {
			int index = input.decodeElementIndex(desc);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index == 0) {
					path = input.decodeStringElement(desc, 0);
					seen |= 1;
				} else if (index != 1) {
					// An index above 1 throws UnknownFieldException, so decoding ends without
					// building an OpenFileArgs.
					throw new UnknownFieldException(index);
				} else {
					openFlag = input.decodeStringElement(desc, 1);
					seen |= 2;
				}
			} else {
				reading = false;
			}
		}
		input.endStructure(desc);
		// If openFlag is missing, seen is 1 and openFlag is still null. The constructor throws
		// before that null can be stored.
		return new OpenFileArgs(seen, path, openFlag);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
