/*
 * Encodes and decodes AppDomainArgs as a one-element structure whose only element, index 0, is the
 * appDomain string. Decoding reads element indices until the decoder reports done and records in a
 * bitmask whether appDomain arrived. The AppDomainArgs constructor then rejects a missing field.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AppDomainArgsSerializer implements GeneratedSerializer {
	public static final AppDomainArgsSerializer INSTANCE = new AppDomainArgsSerializer();
	private static final SerialDescriptor descriptor;

	static {
		// The descriptor has exactly one element, so index 0 is the only index deserialize
		// accepts. The false flag marks appDomain as required.
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoCore.AppDomainArgs", INSTANCE, 1);
		desc.addElement("appDomain", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer[] childSerializers() {
		return new KSerializer[]{StringSerializer.INSTANCE};
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		AppDomainArgs value = (AppDomainArgs)obj;
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor desc = descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		output.encodeStringElement(desc, 0, value.appDomain);
		output.endStructure(desc);
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		String appDomain = null;
		boolean reading = true;
		int seen = 0;

		while (reading) {
			// Any index other than 0 or DECODE_DONE throws UnknownFieldException. A repeated index
			// 0 overwrites the earlier value, so the last one wins.
			int index = input.decodeElementIndex(desc);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index != 0) {
					throw new UnknownFieldException(index);
				}
				appDomain = input.decodeStringElement(desc, 0);
				seen = 1;
			} else {
				reading = false;
			}
		}

		// endStructure runs before construction. A message with no appDomain still closes the
		// structure, then fails in the constructor with seen equal to 0.
		input.endStructure(desc);
		return new AppDomainArgs(seen, appDomain);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
