/*
 * Encodes and decodes Header through one shared INSTANCE and a static two-element descriptor, with
 * string name at index 0 and string value at index 1. serialize writes the two elements in index
 * order. deserialize collects them in any order the decoder reports and marks each one in seen.
 * The Header seen constructor then throws if either element was absent, so deserialize never
 * returns a Header with a field left unread.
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

public final class HeaderSerializer implements GeneratedSerializer<Header> {
	public static final HeaderSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		HeaderSerializer headerSerializer = new HeaderSerializer();
		INSTANCE = headerSerializer;
		// Names must stay in index order, name then value, to match the writes in serialize() and
		// the reads in deserialize().
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.RequestFn.Header", headerSerializer, 2);
		desc.addElement("name", false);
		desc.addElement("value", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer<?>[] childSerializers() {
		KSerializer<?>[] serializers = new KSerializer[2];
		// Both elements use the same StringSerializer.INSTANCE, so one chained assignment fills
		// slots 1 and 0.
		serializers[1] = serializers[0] = StringSerializer.INSTANCE;
		return serializers;
	}

	@Override
	public final void serialize(Encoder encoder, Header value) {
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor desc = descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		output.encodeStringElement(desc, 0, value.name);
		output.encodeStringElement(desc, 1, value.value);
		output.endStructure(desc);
	}

	@Override
	public final Header deserialize(Decoder decoder) {
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		String name = null;
		boolean reading = true;
		String value = null;
		int seen = 0;
		// Reading stops only when decodeElementIndex returns DECODE_DONE. If an index repeats, the
		// later string replaces the earlier one.
		while (reading) {
			int index = input.decodeElementIndex(desc);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index == 0) {
					name = input.decodeStringElement(desc, 0);
					seen |= 1;
				} else if (index != 1) {
					// An index outside 0 and 1 aborts the whole decode; it is not skipped.
					throw new UnknownFieldException(index);
				} else {
					value = input.decodeStringElement(desc, 1);
					seen |= 2;
				}
			} else {
				reading = false;
			}
		}
		input.endStructure(desc);
		// Input with only name gives seen 1, and because 1 & 3 != 3 the constructor throws. Input
		// with both elements gives seen 3.
		return new Header(seen, name, value);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
