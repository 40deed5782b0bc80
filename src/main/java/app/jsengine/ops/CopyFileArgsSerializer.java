/*
 * Encodes and decodes CopyFileArgs as a three-element structure: the src and dst strings and the
 * overwrite flag, in that index order. serialize writes all three unconditionally. deserialize
 * reads elements in whatever order the decoder reports them and records each one in a bitmask that
 * it hands to the CopyFileArgs constructor.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CopyFileArgsSerializer implements GeneratedSerializer<CopyFileArgs>
{
	public static final CopyFileArgsSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		INSTANCE = new CopyFileArgsSerializer();
		// The element count 3 must match the three addElement calls and the three serializers from
		// childSerializers. None of the elements is marked optional.
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FsCopyFile.CopyFileArgs", INSTANCE, 3);
		desc.addElement("src", false);
		desc.addElement("dst", false);
		desc.addElement("overwrite", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer<?>[] childSerializers() {
		return new KSerializer[]{ StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE };
	}

	@Override
	public final void serialize(Encoder encoder, CopyFileArgs value)
	{
		SerialDescriptor desc = descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		output.encodeStringElement(desc, 0, value.src);
		output.encodeStringElement(desc, 1, value.dst);
		output.encodeBooleanElement(desc, 2, value.overwrite);
		output.endStructure(desc);
	}

	@Override
	public final CopyFileArgs deserialize(Decoder decoder)
	{
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		String src = null;
		// Bit 0x01 stands for src, 0x02 for dst and 0x04 for overwrite. An input carrying only src
		// and dst yields seen=0x03, with overwrite left false.
		int seen = 0;
		String dst = null;
		boolean overwrite = false;
		boolean reading = true;

		while (reading) {
			int index = input.decodeElementIndex(desc);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index != 0) {
					if (index != 1) {
						if (index != 2) {
							// Any index past 2 aborts decoding instead of skipping the field.
							throw new UnknownFieldException(index);
						} else {
							overwrite = input.decodeBooleanElement(desc, 2);
							seen |= 0x04;
						}
					} else {
						dst = input.decodeStringElement(desc, 1);
						seen |= 0x02;
					}
				} else {
					src = input.decodeStringElement(desc, 0);
					seen |= 0x01;
				}
			} else {
				reading = false;
			}
		}

		input.endStructure(desc);
		// A null src or dst is passed on together with the bitmask as they are; this method makes
		// no check of its own.
		return new CopyFileArgs(seen, src, dst, overwrite);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
