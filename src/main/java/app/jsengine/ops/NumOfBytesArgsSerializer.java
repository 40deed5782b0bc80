/*
 * Encodes and decodes NumOfBytesArgs with a single required int element, numOfBytes at index 0. It
 * works through one shared INSTANCE and a static descriptor. serialize writes that one element.
 * deserialize reads until DECODE_DONE and passes its seen mask to the constructor, which throws if
 * the element never arrived.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NumOfBytesArgsSerializer implements GeneratedSerializer<NumOfBytesArgs> {
	public static final NumOfBytesArgsSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		NumOfBytesArgsSerializer numOfBytesArgsSerializer = new NumOfBytesArgsSerializer();
		INSTANCE = numOfBytesArgsSerializer;
		// Element count 1 matches the single addElement call and the one-entry array from
		// childSerializers.
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.RandomFn.NumOfBytesArgs", numOfBytesArgsSerializer, 1);
		desc.addElement("numOfBytes", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer<?>[] childSerializers() {
		return new KSerializer[]{IntSerializer.INSTANCE};
	}

	@Override
	public final void serialize(Encoder encoder, NumOfBytesArgs value) {
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor desc = descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		output.encodeIntElement(desc, 0, value.numOfBytes);
		output.endStructure(desc);
	}

	@Override
	public final NumOfBytesArgs deserialize(Decoder decoder) {
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		boolean reading = true;
		int seen = 0;
		int numOfBytes = 0;
		// The DECODE_DONE test comes first here, but the rules match the two-field serializers:
		// any index but 0 throws, and if 0 repeats, the last value is kept.
		while (reading) {
			int index = input.decodeElementIndex(desc);
			if (index == CompositeDecoder.DECODE_DONE) {
				reading = false;
			} else if (index != 0) {
				throw new UnknownFieldException(index);
			} else {
				numOfBytes = input.decodeIntElement(desc, 0);
				seen |= 1;
			}
		}
		input.endStructure(desc);
		// With no element read, seen is 0 and numOfBytes is 0. The constructor throws instead of
		// returning a zero count.
		return new NumOfBytesArgs(seen, numOfBytes);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
