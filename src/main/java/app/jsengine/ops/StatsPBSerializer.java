/*
 * Encodes and decodes StatsPB, the file-status reply, as a nine-element structure: three type
 * flags, three millisecond timestamps, size, block count and block size. The element indexes fixed
 * by the addElement order in the static block are the ones that childSerializers, serialize and
 * deserialize use, so the three must change together. deserialize accepts elements in any order,
 * builds a bitmask of those it saw and passes it with the values to the StatsPB constructor.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StatsPBSerializer implements GeneratedSerializer<StatsPB>
{
	public static final StatsPBSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		INSTANCE = new StatsPBSerializer();
		// The count 9 matches the nine addElement calls, and none of the elements is optional.
		// Index i here is index i in every encode and decode call below.
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.StatsPB", INSTANCE, 9);
		desc.addElement("isFile", false);
		desc.addElement("isDirectory", false);
		desc.addElement("isSymbolicLink", false);
		desc.addElement("birthtimeMs", false);
		desc.addElement("mtimeMs", false);
		desc.addElement("atimeMs", false);
		desc.addElement("size", false);
		desc.addElement("blocks", false);
		desc.addElement("blksize", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer<?>[] childSerializers()
	{
		// Indexes 0 to 2 are booleans, 3 to 7 are longs and 8 is the int blksize, in descriptor
		// order.
		KSerializer<?>[] serializers = new KSerializer[9];
		BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
		serializers[0] = booleanSerializer;
		serializers[1] = booleanSerializer;
		serializers[2] = booleanSerializer;
		LongSerializer longSerializer = LongSerializer.INSTANCE;
		serializers[3] = longSerializer;
		serializers[4] = longSerializer;
		serializers[5] = longSerializer;
		serializers[6] = longSerializer;
		serializers[7] = longSerializer;
		serializers[8] = IntSerializer.INSTANCE;
		return serializers;
	}

	@Override
	public final void serialize(Encoder encoder, StatsPB value)
	{
		SerialDescriptor desc = descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		// Every element is handed to the encoder on each call, whatever its value.
		output.encodeBooleanElement(desc, 0, value.isFile);
		output.encodeBooleanElement(desc, 1, value.isDirectory);
		output.encodeBooleanElement(desc, 2, value.isSymbolicLink);
		output.encodeLongElement(desc, 3, value.birthtimeMs);
		output.encodeLongElement(desc, 4, value.mtimeMs);
		output.encodeLongElement(desc, 5, value.atimeMs);
		output.encodeLongElement(desc, 6, value.size);
		output.encodeLongElement(desc, 7, value.blocks);
		output.encodeIntElement(desc, 8, value.blksize);
		output.endStructure(desc);
	}

	@Override
	public final StatsPB deserialize(Decoder decoder)
	{
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		// Values absent from the input stay 0 or false; only seen tells them apart from real
		// zeros.
		long blocks = 0;
		long size = 0;
		long atimeMs = 0;
		long mtimeMs = 0;
		long birthtimeMs = 0;
		int blksize = 0;
		int seen = 0;
		boolean isFile = false;
		boolean isDirectory = false;
		boolean isSymbolicLink = false;
		boolean reading = true;

		while (reading) {
			int index = input.decodeElementIndex(desc);
			switch (index) {
				// continue returns to the while test, which ends the loop only after DECODE_DONE
				// has cleared reading.
				case CompositeDecoder.DECODE_DONE:
					reading = false;
					continue;
				case 0:
					isFile = input.decodeBooleanElement(desc, 0);
					// Each index sets bit 1<<index. All nine present gives seen=0x1FF, and a
					// message without blocks gives 0x17F.
					seen |= 0x01;
					continue;
				case 1:
					isDirectory = input.decodeBooleanElement(desc, 1);
					seen |= 0x02;
					continue;
				case 2:
					isSymbolicLink = input.decodeBooleanElement(desc, 2);
					seen |= 0x04;
					continue;
				case 3:
					birthtimeMs = input.decodeLongElement(desc, 3);
					seen |= 0x08;
					continue;
				case 4:
					mtimeMs = input.decodeLongElement(desc, 4);
					seen |= 0x10;
					continue;
				case 5:
					atimeMs = input.decodeLongElement(desc, 5);
					seen |= 0x20;
					continue;
				case 6:
					size = input.decodeLongElement(desc, 6);
					seen |= 0x40;
					continue;
				case 7:
					blocks = input.decodeLongElement(desc, 7);
					seen |= 0x80;
					continue;
				case 8:
					blksize = input.decodeIntElement(desc, 8);
					seen |= 0x100;
					continue;
				default:
					// An index above 8 stops decoding with UnknownFieldException rather than being
					// skipped.
					throw new UnknownFieldException(index);
			}
		}

		input.endStructure(desc);
		// The arguments follow descriptor order, except that the constructor takes seen first.
		return new StatsPB(seen, isFile, isDirectory, isSymbolicLink, birthtimeMs, mtimeMs, atimeMs, size, blocks, blksize);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
