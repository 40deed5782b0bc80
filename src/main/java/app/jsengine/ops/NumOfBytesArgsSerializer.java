package app.jsengine.ops;

/**
 * One int field, numOfBytes, at index 0.
 */
public final class NumOfBytesArgsSerializer implements y2.x_2 {
	public static final NumOfBytesArgsSerializer instance;
	private static final w2.f_2 descriptor;

	static {
		NumOfBytesArgsSerializer numOfBytesArgsSerializer = new NumOfBytesArgsSerializer();
		instance = numOfBytesArgsSerializer;
		y2.t0_2 serialDesc = new y2.t0_2("app.quateren.jsengine.ops.RandomFn.NumOfBytesArgs", numOfBytesArgsSerializer, 1);
		serialDesc.l("numOfBytes", false);
		descriptor = serialDesc;
	}

	@Override
	public final u2.a_2[] a() {
		return new u2.a_2[]{y2.d0_2.a};
	}

	@Override
	public final void b(x2.d_2 encoder, Object obj) {
		NumOfBytesArgs value = (NumOfBytesArgs) obj;
		d2.g_2.e(value, "value");
		w2.f_2 desc = descriptor;
		x2.b_2 output = encoder.a(desc);
		output.e(0, value.numOfBytes, desc);
		output.b(desc);
	}

	@Override
	public final Object c(x2.c_2 decoder) {
		w2.f_2 desc = descriptor;
		x2.a_2 input = decoder.a(desc);
		boolean reading = true;
		int seen = 0;
		int numOfBytes = 0;
		// Only index 0 is accepted. A repeated 0 keeps the last value.
		while (reading) {
			int index = input.Q(desc);
			if (index == -1) {
				reading = false;
			} else if (index != 0) {
				throw new u2.c_2(index);
			} else {
				numOfBytes = input.F(desc, 0);
				seen |= 1;
			}
		}
		input.b(desc);
		// If index 0 never came, seen stays 0 and the constructor rejects it rather than keeping
		// the default of 0.
		return new NumOfBytesArgs(seen, numOfBytes);
	}

	@Override
	public final w2.f_2 d() {
		return descriptor;
	}
}
