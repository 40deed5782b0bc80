package app.jsengine.ops;

/**
 * Two string fields: path at index 0 and openFlag at index 1.
 */
public final class OpenFileArgsSerializer implements y2.x_2 {
	public static final OpenFileArgsSerializer instance;
	private static final w2.f_2 descriptor;

	static {
		OpenFileArgsSerializer openFileArgsSerializer = new OpenFileArgsSerializer();
		instance = openFileArgsSerializer;
		// The count 2 must match the number of names below and the size of the array from a().
		y2.t0_2 serialDesc = new y2.t0_2("app.quateren.jsengine.ops.FsOpen.OpenFileArgs", openFileArgsSerializer, 2);
		serialDesc.l("path", false);
		serialDesc.l("openFlag", false);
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
		OpenFileArgs value = (OpenFileArgs) obj;
		d2.g_2.e(value, "value");
		w2.f_2 desc = descriptor;
		x2.b_2 output = encoder.a(desc);
		output.v(desc, 0, value.path);
		output.v(desc, 1, value.openFlag);
		output.b(desc);
	}

	@Override
	public final Object c(x2.c_2 decoder) {
		w2.f_2 desc = descriptor;
		x2.a_2 input = decoder.a(desc);
		String path = null;
		boolean reading = true;
		String openFlag = null;
		int seen = 0;
		// Fields may arrive in any order. A repeated index overwrites the earlier value, -1 stops
		// the loop, and any other index throws.
		while (reading) {
			int index = input.Q(desc);
			if (index != -1) {
				if (index == 0) {
					path = input.p(desc, 0);
					seen |= 1;
				} else if (index != 1) {
					throw new u2.c_2(index);
				} else {
					openFlag = input.p(desc, 1);
					seen |= 2;
				}
			} else {
				reading = false;
			}
		}
		input.b(desc);
		// A field that never arrived leaves its seen bit clear, and the constructor rejects the
		// result.
		return new OpenFileArgs(seen, path, openFlag);
	}

	@Override
	public final w2.f_2 d() {
		return descriptor;
	}
}
