/*
 * Converts FdTruncateArgs to and from any kotlinx.serialization format. It works through one
 * shared INSTANCE and a static descriptor with two required elements, int fd at index 0 and long
 * len at index 1. serialize writes both elements in index order. deserialize reads elements in
 * whatever order the decoder reports them and records each one as a bit in seen. The missing-field
 * check is left to the FdTruncateArgs constructor. The indices in serialize, deserialize and
 * childSerializers must agree with the order of the addElement calls.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FdTruncateArgsSerializer implements GeneratedSerializer<FdTruncateArgs> {
	public static final FdTruncateArgsSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		FdTruncateArgsSerializer fdTruncateArgsSerializer = new FdTruncateArgsSerializer();
		INSTANCE = fdTruncateArgsSerializer;
		// The descriptor keeps a reference to this serializer and expects exactly 2 elements,
		// which is the number of addElement calls below. The false flag on each of those calls
		// marks the element as required.
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FhTruncate.FdTruncateArgs", fdTruncateArgsSerializer, 2);
		desc.addElement("fd", false);
		desc.addElement("len", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer<?>[] childSerializers() {
		// Entry order matches the descriptor indices: IntSerializer for fd at 0 and LongSerializer
		// for len at 1.
		return new KSerializer[]{IntSerializer.INSTANCE, LongSerializer.INSTANCE};
	}

	@Override
	public final void serialize(Encoder encoder, FdTruncateArgs value) {
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor desc = descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		output.encodeIntElement(desc, 0, value.fd);
		// len is written as a long, which matches the LongSerializer entry at index 1 in
		// childSerializers().
		output.encodeLongElement(desc, 1, value.len);
		output.endStructure(desc);
	}

	@Override
	public final FdTruncateArgs deserialize(Decoder decoder) {
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		boolean reading = true;
		int fd = 0;
		long len = 0;
		int seen = 0;
		// Loops until the decoder returns DECODE_DONE. If an index repeats, the later value
		// overwrites the earlier one and its seen bit stays set.
		while (reading) {
			int index = input.decodeElementIndex(desc);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index == 0) {
					fd = input.decodeIntElement(desc, 0);
					seen |= 1;
				} else if (index != 1) {
					// Any index other than 0, 1 or DECODE_DONE stops decoding with
					// UnknownFieldException.
					throw new UnknownFieldException(index);
				} else {
					len = input.decodeLongElement(desc, 1);
					seen |= 2;
				}
			} else {
				reading = false;
			}
		}
		input.endStructure(desc);
		// If len never appeared, seen is 1 and len is still 0, but the constructor throws before
		// that 0 can be stored.
		return new FdTruncateArgs(seen, fd, len);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
