/*
 * Encodes and decodes SymLinkCreateArgs through one shared INSTANCE and a static descriptor with
 * two required string elements, path at index 0 and target at index 1. serialize writes path and
 * then target. deserialize reads them in whatever order the decoder reports, sets bit 1 for path
 * and bit 2 for target, and passes that mask together with both strings to the SymLinkCreateArgs
 * constructor.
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

public final class SymLinkCreateArgsSerializer implements GeneratedSerializer<SymLinkCreateArgs> {
	public static final SymLinkCreateArgsSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		SymLinkCreateArgsSerializer symLinkCreateArgsSerializer = new SymLinkCreateArgsSerializer();
		INSTANCE = symLinkCreateArgsSerializer;
		// The count 2 must match the two names below and the array length from childSerializers().
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FsSymlink.SymLinkCreateArgs", symLinkCreateArgsSerializer, 2);
		desc.addElement("path", false);
		desc.addElement("target", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer<?>[] childSerializers() {
		KSerializer<?>[] serializers = new KSerializer[2];
		// Both slots get the same StringSerializer.INSTANCE because path and target are both
		// strings.
		serializers[1] = serializers[0] = StringSerializer.INSTANCE;
		return serializers;
	}

	@Override
	public final void serialize(Encoder encoder, SymLinkCreateArgs value) {
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor desc = descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		// Write order follows the descriptor indices, path at 0 and target at 1, which deserialize
		// reads back by index.
		output.encodeStringElement(desc, 0, value.path);
		output.encodeStringElement(desc, 1, value.target);
		output.endStructure(desc);
	}

	@Override
	public final SymLinkCreateArgs deserialize(Decoder decoder) {
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		String path = null;
		boolean reading = true;
		String target = null;
		int seen = 0;
		// Loops until decodeElementIndex returns DECODE_DONE. If an index repeats, the later
		// string overwrites the earlier one.
		while (reading) {
			int index = input.decodeElementIndex(desc);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index == 0) {
					path = input.decodeStringElement(desc, 0);
					seen |= 1;
				} else if (index != 1) {
					// Any index other than 0 or 1 throws UnknownFieldException.
					throw new UnknownFieldException(index);
				} else {
					target = input.decodeStringElement(desc, 1);
					seen |= 2;
				}
			} else {
				reading = false;
			}
		}
		input.endStructure(desc);
		// With both elements read, seen is 3. An element that never arrived leaves its variable
		// null and its bit clear.
		return new SymLinkCreateArgs(seen, path, target);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
