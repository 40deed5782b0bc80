package app.fileconnector;

public final class NamedDataSerializer implements y2.x_2 {
	public static final NamedDataSerializer INSTANCE = new NamedDataSerializer();
	private static final w2.f_2 descriptor;

	static {
		// Field indices follow declaration order: 0 is portName and 1 is data. Both are marked
		// required.
		y2.t0_2 serialDescriptor = new y2.t0_2("app.quateren.jsengine.NamedData", INSTANCE, 2);
		serialDescriptor.l("portName", false);
		serialDescriptor.l("data", false);
		descriptor = serialDescriptor;
	}

	@Override
	public final u2.a_2[] a() {
		// Element serializers must stay in the same index order as the descriptor.
		return new u2.a_2[]{y2.e1_2.a, y2.i_2.c};
	}

	@Override
	public final void b(x2.d_2 encoder, Object o0) {
		NamedData value = (NamedData)o0;
		d2.g_2.e(value, "value");
		w2.f_2 descriptor = NamedDataSerializer.descriptor;
		x2.b_2 output = encoder.a(descriptor);
		output.v(descriptor, 0, value.portName);
		output.C(descriptor, 1, y2.i_2.c, value.data);
		output.b(descriptor);
	}

	@Override
	public final Object c(x2.c_2 decoder) {
		w2.f_2 descriptor = NamedDataSerializer.descriptor;
		x2.a_2 input = decoder.a(descriptor);
		String portName = null;
		boolean reading = true;
		int seen = 0;
		byte[] data = null;

		// Index -1 ends decoding. Bit 1 of seen marks portName and bit 2 marks data. Unknown
		// indices throw.
		while (reading) {
			int index = input.Q(descriptor);
			if (index != -1) {
				if (index != 0) {
					if (index != 1) {
						throw new u2.c_2(index);
					}
					data = (byte[]) input.Z(descriptor, 1, y2.i_2.c, data);
					seen |= 2;
				} else {
					portName = input.p(descriptor, 0);
					seen |= 1;
				}
			} else {
				reading = false;
			}
		}

		input.b(descriptor);
		return new NamedData(seen, portName, data);
	}

	@Override
	public final w2.f_2 d() {
		return descriptor;
	}
}
