package app.jsengine.ops;

/**
 * Three fields: fd and len are ints at indices 0 and 2, and readPos is a Long at index 1.
 */
public final class ReadFdPosArgSerializer implements y2.x_2 {
	public static final ReadFdPosArgSerializer instance;
	private static final w2.f_2 descriptor;

	static {
		ReadFdPosArgSerializer readFdPosArgSerializer = new ReadFdPosArgSerializer();
		instance = readFdPosArgSerializer;
		y2.t0_2 serialDesc = new y2.t0_2("app.quateren.jsengine.ops.FhRead.ReadFdPosArg", readFdPosArgSerializer, 3);
		serialDesc.l("fd", false);
		serialDesc.l("readPos", false);
		serialDesc.l("len", false);
		descriptor = serialDesc;
	}

	@Override
	public final u2.a_2[] a() {
		// Index 1 differs from the others because readPos is a Long. Indices 0 and 2 share
		// y2.d0_2.a.
		u2.a_2 nullable = v2.a_2.e(y2.j0_2.a);
		u2.a_2[] serializers = new u2.a_2[3];
		y2.d0_2 intSerializer = (y2.d0_2) (serializers[0] = y2.d0_2.a);
		serializers[1] = nullable;
		serializers[2] = intSerializer;
		return serializers;
	}

	@Override
	public final void b(x2.d_2 encoder, Object obj) {
		ReadFdPosArg value = (ReadFdPosArg) obj;
		d2.g_2.e(value, "value");
		w2.f_2 desc = descriptor;
		x2.b_2 output = encoder.a(desc);
		output.e(0, value.fd, desc);
		output.H(desc, 1, y2.j0_2.a, value.readPos);
		output.e(2, value.len, desc);
		output.b(desc);
	}

	@Override
	public final Object c(x2.c_2 decoder) {
		w2.f_2 desc = descriptor;
		x2.a_2 input = decoder.a(desc);
		boolean reading = true;
		Long readPos = null;
		int seen = 0;
		int fd = 0;
		int len = 0;
		// Seen bits 1, 2 and 4 mark fd, readPos and len. A complete read gives 7, and a repeated
		// index keeps its last value.
		while (reading) {
			int index = input.Q(desc);
			if (index != -1) {
				if (index == 0) {
					fd = input.F(desc, 0);
					seen |= 1;
				} else if (index == 1) {
					readPos = (Long) input.X(desc, 1, y2.j0_2.a, readPos);
					seen |= 2;
				} else if (index != 2) {
					// Any index other than 0, 1, 2 or -1 throws instead of being skipped.
					throw new u2.c_2(index);
				} else {
					len = input.F(desc, 2);
					seen |= 4;
				}
			} else {
				reading = false;
			}
		}
		input.b(desc);
		// fd and len start at 0, but those defaults never reach an object because their bits would
		// be clear.
		return new ReadFdPosArg(seen, fd, readPos, len);
	}

	@Override
	public final w2.f_2 d() {
		return descriptor;
	}
}
