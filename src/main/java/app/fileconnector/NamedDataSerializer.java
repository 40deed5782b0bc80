/*
 * Encodes and decodes NamedData as a two-element structure: index 0 is the port name string, and
 * index 1 is the byte array through ByteArraySerializer. Decoding takes elements in whatever order
 * the decoder reports them and ORs one bit per element into seen. The required-field check is left
 * to the NamedData constructor.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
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

public final class NamedDataSerializer implements GeneratedSerializer {
	public static final NamedDataSerializer INSTANCE = new NamedDataSerializer();
	private static final SerialDescriptor descriptor;

	static {
		// Element order fixes the indices: portName is 0 and data is 1, and both are required.
		// serialize, deserialize and childSerializers all rely on this order.
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.NamedData", INSTANCE, 2);
		desc.addElement("portName", false);
		desc.addElement("data", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer[] childSerializers() {
		return new KSerializer[]{StringSerializer.INSTANCE, ByteArraySerializer.INSTANCE};
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		NamedData value = (NamedData)obj;
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor desc = descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		output.encodeStringElement(desc, 0, value.portName);
		output.encodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, value.data);
		output.endStructure(desc);
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		String portName = null;
		boolean reading = true;
		int seen = 0;
		byte[] data = null;

		while (reading) {
			// Fields may arrive in any order. For example, data then portName sets seen to 2, then
			// 3, which passes the constructor's mask. An index outside 0 and 1 throws
			// UnknownFieldException.
			int index = input.decodeElementIndex(desc);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index != 0) {
					if (index != 1) {
						throw new UnknownFieldException(index);
					}
					// The data read so far is passed as the previous value, so a repeated data
					// element reaches ByteArraySerializer together with the earlier array.
					data = (byte[]) input.decodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, data);
					seen |= 2;
				} else {
					portName = input.decodeStringElement(desc, 0);
					seen |= 1;
				}
			} else {
				reading = false;
			}
		}

		input.endStructure(desc);
		return new NamedData(seen, portName, data);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
