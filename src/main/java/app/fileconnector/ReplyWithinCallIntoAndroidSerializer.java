/*
 * Encodes and decodes ReplyWithinCallIntoAndroid as three elements: an int id, a byte-array result
 * and an optional nullable error string. Decoding gathers elements in any order and ORs bit 1, 2
 * or 4 into seen for each one. It then hands seen to the ReplyWithinCallIntoAndroid constructor.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ReplyWithinCallIntoAndroidSerializer implements GeneratedSerializer {
	public static final ReplyWithinCallIntoAndroidSerializer INSTANCE = new ReplyWithinCallIntoAndroidSerializer();
	private static final SerialDescriptor descriptor;

	static {
		// Indices follow this order: id is 0, res is 1 and err is 2. Only err is flagged optional,
		// so a reply may omit it and decode with err left null.
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.InjectedFn.ReplyWithinCall", INSTANCE, 3);
		desc.addElement("id", false);
		desc.addElement("res", false);
		desc.addElement("err", true);
		descriptor = desc;
	}

	@Override
	public final KSerializer[] childSerializers() {
		// err's serializer is wrapped as nullable, matching the nullable encode and decode calls
		// used at index 2.
		KSerializer errSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
		return new KSerializer[]{IntSerializer.INSTANCE, ByteArraySerializer.INSTANCE, errSerializer};
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		ReplyWithinCallIntoAndroid value = (ReplyWithinCallIntoAndroid)obj;
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor desc = descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		int id = value.id;
		String err = value.err;
		output.encodeIntElement(desc, 0, id);
		output.encodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, value.res);
		// "err" is optional: written only when set or when defaults are encoded
		if (output.shouldEncodeElementDefault(desc, 2) || err != null) {
			output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, err);
		}

		output.endStructure(desc);
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		byte[] res = null;
		boolean reading = true;
		int seen = 0;
		// id starts at 0 and res at null. If either element is absent, seen lacks bit 1 or bit 2;
		// for example, a message with only err gives seen 4.
		int id = 0;
		String err = null;

		while (reading) {
			int index = input.decodeElementIndex(desc);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index != 0) {
					if (index != 1) {
						if (index != 2) {
							throw new UnknownFieldException(index);
						}

						err = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, err);
						seen |= 4;
					} else {
						res = (byte[]) input.decodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, res);
						seen |= 2;
					}
				} else {
					id = input.decodeIntElement(desc, 0);
					seen |= 1;
				}
			} else {
				reading = false;
			}
		}

		input.endStructure(desc);
		// The constructor's argument order is seen, id, err, res, which differs from the element
		// order id, res, err.
		return new ReplyWithinCallIntoAndroid(seen, id, err, res);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
