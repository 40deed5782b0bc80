/*
 * Encodes and decodes RenameArgs through one shared INSTANCE and a static descriptor with two
 * required string elements, oldPath at index 0 and newPath at index 1. serialize writes them in
 * index order. deserialize accepts them in any order, marks each in seen and passes the mask to
 * the RenameArgs constructor. That constructor throws if either path is absent.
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

public final class RenameArgsSerializer implements GeneratedSerializer<RenameArgs> {
	public static final RenameArgsSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		RenameArgsSerializer renameArgsSerializer = new RenameArgsSerializer();
		INSTANCE = renameArgsSerializer;
		// The count 2 must match the names added below and the size of the array from
		// childSerializers().
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FsRename.RenameArgs", renameArgsSerializer, 2);
		desc.addElement("oldPath", false);
		desc.addElement("newPath", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer<?>[] childSerializers() {
		KSerializer<?>[] serializers = new KSerializer[2];
		// One chained assignment puts StringSerializer.INSTANCE in both slots, because both paths
		// are strings.
		serializers[1] = serializers[0] = StringSerializer.INSTANCE;
		return serializers;
	}

	@Override
	public final void serialize(Encoder encoder, RenameArgs value) {
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor desc = descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		output.encodeStringElement(desc, 0, value.oldPath);
		output.encodeStringElement(desc, 1, value.newPath);
		output.endStructure(desc);
	}

	@Override
	public final RenameArgs deserialize(Decoder decoder) {
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		String oldPath = null;
		boolean reading = true;
		String newPath = null;
		int seen = 0;
		// Runs until DECODE_DONE. If an index repeats, the later path replaces the earlier one and
		// its bit stays set.
		while (reading) {
			int index = input.decodeElementIndex(desc);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index == 0) {
					oldPath = input.decodeStringElement(desc, 0);
					seen |= 1;
				} else if (index != 1) {
					// Any index other than 0 or 1 aborts with UnknownFieldException; the element
					// is not skipped.
					throw new UnknownFieldException(index);
				} else {
					newPath = input.decodeStringElement(desc, 1);
					seen |= 2;
				}
			} else {
				reading = false;
			}
		}
		input.endStructure(desc);
		// If only oldPath arrived, seen is 1 and newPath is null. The constructor throws before
		// that null is stored.
		return new RenameArgs(seen, oldPath, newPath);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
