package app.jsengine.ops;

/**
 * fd is an int at index 0 and len is a long at index 1.
 */
public final class FdTruncateArgsSerializer implements y2.x_2 {
	public static final FdTruncateArgsSerializer instance;
	private static final w2.f_2 descriptor;

	static {
		FdTruncateArgsSerializer fdTruncateArgsSerializer = new FdTruncateArgsSerializer();
		instance = fdTruncateArgsSerializer;
		y2.t0_2 serialDesc = new y2.t0_2("app.quateren.jsengine.ops.FhTruncate.FdTruncateArgs", fdTruncateArgsSerializer, 2);
		serialDesc.l("fd", false);
		serialDesc.l("len", false);
		descriptor = serialDesc;
	}

	@Override
	public final u2.a_2[] a() {
		return new u2.a_2[]{y2.d0_2.a, y2.j0_2.a};
	}

	@Override
	public final void b(x2.d_2 encoder, Object obj) {
		FdTruncateArgs value = (FdTruncateArgs) obj;
		d2.g_2.e(value, "value");
		w2.f_2 desc = descriptor;
		x2.b_2 output = encoder.a(desc);
		output.e(0, value.fd, desc);
		// len is written as a long, which matches the y2.j0_2.a entry at index 1 in a().
		output.q(desc, 1, value.len);
		output.b(desc);
	}

	@Override
	public final Object c(x2.c_2 decoder) {
		w2.f_2 desc = descriptor;
		x2.a_2 input = decoder.a(desc);
		boolean reading = true;
		int fd = 0;
		long len = 0;
		int seen = 0;
		// Indices may come in any order, and -1 ends the loop. Any other unknown index throws, and
		// a repeated index keeps its last value.
		while (reading) {
			int index = input.Q(desc);
			if (index != -1) {
				if (index == 0) {
					fd = input.F(desc, 0);
					seen |= 1;
				} else if (index != 1) {
					throw new u2.c_2(index);
				} else {
					len = input.k(desc, 1);
					seen |= 2;
				}
			} else {
				reading = false;
			}
		}
		input.b(desc);
		// A missing fd or len leaves its bit clear in seen, so the zero defaults are rejected.
		return new FdTruncateArgs(seen, fd, len);
	}

	@Override
	public final w2.f_2 d() {
		return descriptor;
	}
}
