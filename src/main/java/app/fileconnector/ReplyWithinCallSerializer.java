package app.fileconnector;

public final class ReplyWithinCallSerializer implements y2.x_2 {
	public static final ReplyWithinCallSerializer INSTANCE = new ReplyWithinCallSerializer();
	private static final w2.f_2 descriptor;

	static {
		// Fields: id at index 0 and res at index 1 are required. err at index 2 is optional and
		// may be null.
		y2.t0_2 serialDescriptor = new y2.t0_2("app.quateren.jsengine.InjectedFn.ReplyWithinCall", INSTANCE, 3);
		serialDescriptor.l("id", false);
		serialDescriptor.l("res", false);
		serialDescriptor.l("err", true);
		descriptor = serialDescriptor;
	}

	@Override
	public final u2.a_2[] a() {
		// err's serializer is wrapped to accept null. The array order must match the field
		// indices.
		u2.a_2 errSerializer = v2.a_2.e(y2.e1_2.a);
		return new u2.a_2[]{y2.d0_2.a, y2.i_2.c, errSerializer};
	}

	@Override
	public final void b(x2.d_2 encoder, Object o0) {
		ReplyWithinCallSimple value = (ReplyWithinCallSimple)o0;
		d2.g_2.e(value, "value");
		w2.f_2 descriptor = ReplyWithinCallSerializer.descriptor;
		x2.b_2 output = encoder.a(descriptor);
		int id = value.id;
		String err = value.err;
		output.e(0, id, descriptor);
		output.C(descriptor, 1, y2.i_2.c, value.res);
		// "err" is optional: written only when set or when defaults are encoded
		if (output.u(descriptor) || err != null) {
			output.H(descriptor, 2, y2.e1_2.a, err);
		}

		output.b(descriptor);
	}

	@Override
	public final Object c(x2.c_2 decoder) {
		w2.f_2 descriptor = ReplyWithinCallSerializer.descriptor;
		x2.a_2 input = decoder.a(descriptor);
		byte[] res = null;
		boolean reading = true;
		int seen = 0;
		int id = 0;
		String err = null;

		// Bits of seen: 1 for id, 2 for res, 4 for err. A missing err stays null. Index -1 ends
		// reading, and unknown indices throw.
		while (reading) {
			int index = input.Q(descriptor);
			if (index != -1) {
				if (index != 0) {
					if (index != 1) {
						if (index != 2) {
							throw new u2.c_2(index);
						}

						err = (String) input.X(descriptor, 2, y2.e1_2.a, err);
						seen |= 4;
					} else {
						res = (byte[]) input.Z(descriptor, 1, y2.i_2.c, res);
						seen |= 2;
					}
				} else {
					id = input.F(descriptor, 0);
					seen |= 1;
				}
			} else {
				reading = false;
			}
		}

		input.b(descriptor);
		// The constructor takes err before res, unlike the field order.
		return new ReplyWithinCallSimple(seen, id, err, res);
	}

	@Override
	public final w2.f_2 d() {
		return descriptor;
	}
}
