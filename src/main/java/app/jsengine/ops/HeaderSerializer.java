package app.jsengine.ops;

/**
 * Two string fields: name at index 0 and value at index 1.
 */
public final class HeaderSerializer implements y2.x_2 {
	public static final HeaderSerializer instance;
	private static final w2.f_2 descriptor;

	static {
		HeaderSerializer headerSerializer = new HeaderSerializer();
		instance = headerSerializer;
		// Names must stay in index order, name then value, to match the writes in b() and the
		// reads in c().
		y2.t0_2 serialDesc = new y2.t0_2("app.quateren.jsengine.ops.RequestFn.Header", headerSerializer, 2);
		serialDesc.l("name", false);
		serialDesc.l("value", false);
		descriptor = serialDesc;
	}

	@Override
	public final u2.a_2[] a() {
		u2.a_2[] serializers = new u2.a_2[2];
		serializers[1] = serializers[0] = y2.e1_2.a;
		return serializers;
	}

	@Override
	public final void b(x2.d_2 encoder, Object obj) {
		Header value = (Header) obj;
		d2.g_2.e(value, "value");
		w2.f_2 desc = descriptor;
		x2.b_2 output = encoder.a(desc);
		output.v(desc, 0, value.name);
		output.v(desc, 1, value.value);
		output.b(desc);
	}

	@Override
	public final Object c(x2.c_2 decoder) {
		w2.f_2 desc = descriptor;
		x2.a_2 input = decoder.a(desc);
		String name = null;
		boolean reading = true;
		String headerValue = null;
		int seen = 0;
		// Fields may arrive in either order. A repeated index keeps the later string, and an
		// unknown index throws.
		while (reading) {
			int index = input.Q(desc);
			if (index != -1) {
				if (index == 0) {
					name = input.p(desc, 0);
					seen |= 1;
				} else if (index != 1) {
					throw new u2.c_2(index);
				} else {
					headerValue = input.p(desc, 1);
					seen |= 2;
				}
			} else {
				reading = false;
			}
		}
		input.b(desc);
		// A header with only one of the two fields leaves seen at 1 or 2, and the constructor
		// rejects it.
		return new Header(seen, name, headerValue);
	}

	@Override
	public final w2.f_2 d() {
		return descriptor;
	}
}
