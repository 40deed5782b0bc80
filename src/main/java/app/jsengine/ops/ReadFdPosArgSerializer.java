/*
 * Encodes and decodes ReadFdPosArg through one shared INSTANCE and a static descriptor with three
 * required elements: int fd at 0, nullable Long readPos at 1 and int len at 2. serialize writes
 * them in index order and uses the nullable path for readPos, so a null position is carried
 * through. deserialize reads elements in any order the decoder reports and tracks them in a
 * three-bit seen mask. The completeness check is left to the ReadFdPosArg constructor.
 */
package app.jsengine.ops;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ReadFdPosArgSerializer implements GeneratedSerializer<ReadFdPosArg> {
	public static final ReadFdPosArgSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		ReadFdPosArgSerializer readFdPosArgSerializer = new ReadFdPosArgSerializer();
		INSTANCE = readFdPosArgSerializer;
		// The count 3 must equal the three addElement calls and the array size in
		// childSerializers. readPos is marked required even though its value may be null.
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.FhRead.ReadFdPosArg", readFdPosArgSerializer, 3);
		desc.addElement("fd", false);
		desc.addElement("readPos", false);
		desc.addElement("len", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer<?>[] childSerializers() {
		// Index 1 differs from the others because readPos is a Long. Indices 0 and 2 share
		// IntSerializer.INSTANCE.
		KSerializer<Long> nullable = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
		KSerializer<?>[] serializers = new KSerializer[3];
		serializers[0] = IntSerializer.INSTANCE;
		serializers[1] = nullable;
		serializers[2] = IntSerializer.INSTANCE;
		return serializers;
	}

	@Override
	public final void serialize(Encoder encoder, ReadFdPosArg value) {
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor desc = descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		output.encodeIntElement(desc, 0, value.fd);
		// LongSerializer.INSTANCE is passed as the non-null serializer, and
		// encodeNullableSerializableElement handles a null readPos itself.
		output.encodeNullableSerializableElement(desc, 1, LongSerializer.INSTANCE, value.readPos);
		output.encodeIntElement(desc, 2, value.len);
		output.endStructure(desc);
	}

	@Override
	public final ReadFdPosArg deserialize(Decoder decoder) {
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		boolean reading = true;
		Long readPos = null;
		int seen = 0;
		int fd = 0;
		int len = 0;
		// Loops until DECODE_DONE. Until their elements appear, fd and len stay 0 and readPos
		// stays null.
		while (reading) {
			int index = input.decodeElementIndex(desc);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index == 0) {
					fd = input.decodeIntElement(desc, 0);
					seen |= 1;
				} else if (index == 1) {
					// The current readPos is passed in as the previous value, which the decoder
					// may use if index 1 repeats.
					readPos = input.decodeNullableSerializableElement(desc, 1, LongSerializer.INSTANCE, readPos);
					seen |= 2;
				} else if (index != 2) {
					// Only indices 0, 1 and 2 are known; any other index throws
					// UnknownFieldException.
					throw new UnknownFieldException(index);
				} else {
					len = input.decodeIntElement(desc, 2);
					seen |= 4;
				}
			} else {
				reading = false;
			}
		}
		input.endStructure(desc);
		// Input with fd and len but no readPos gives seen 5, and the constructor throws. Input
		// with an explicit null readPos gives seen 7 and a null position.
		return new ReadFdPosArg(seen, fd, readPos, len);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
