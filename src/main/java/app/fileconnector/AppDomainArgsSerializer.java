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
		// Single required field, appDomain, at index 0.
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.CallsIntoCore.AppDomainArgs", INSTANCE, 1);
		serialDescriptor.addElement("appDomain", false);
		descriptor = serialDescriptor;
	}

	@Override
	public final KSerializer[] childSerializers() {
		return new KSerializer[]{StringSerializer.INSTANCE};
	}

	@Override
	public final void serialize(Encoder encoder, Object o0) {
		AppDomainArgs value = (AppDomainArgs)o0;
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor descriptor = AppDomainArgsSerializer.descriptor;
		CompositeEncoder output = encoder.beginStructure(descriptor);
		output.encodeStringElement(descriptor, 0, value.appDomain);
		output.endStructure(descriptor);
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor descriptor = AppDomainArgsSerializer.descriptor;
		CompositeDecoder input = decoder.beginStructure(descriptor);
		String appDomain = null;
		boolean reading = true;
		int seen = 0;

		// Reads until index -1. Any index other than 0 throws. seen becomes 1 once appDomain is
		// read, which AppDomainArgs requires.
		while (reading) {
			int index = input.decodeElementIndex(descriptor);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index != 0) {
					throw new UnknownFieldException(index);
				}
				appDomain = input.decodeStringElement(descriptor, 0);
				seen = 1;
			} else {
				reading = false;
			}
		}

		input.endStructure(descriptor);
		return new AppDomainArgs(seen, appDomain);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
