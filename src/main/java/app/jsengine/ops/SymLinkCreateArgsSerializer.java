package app.jsengine.ops;

/**
 * Two string fields: path at index 0 and target at index 1.
 */
public final class SymLinkCreateArgsSerializer implements y2.x_2 {
	public static final SymLinkCreateArgsSerializer instance;
	private static final w2.f_2 descriptor;

	static {
		SymLinkCreateArgsSerializer symLinkCreateArgsSerializer = new SymLinkCreateArgsSerializer();
		instance = symLinkCreateArgsSerializer;
		// The count 2 must match the two names below and the array length from a().
		y2.t0_2 serialDesc = new y2.t0_2("app.quateren.jsengine.ops.FsSymlink.SymLinkCreateArgs", symLinkCreateArgsSerializer, 2);
		serialDesc.l("path", false);
		serialDesc.l("target", false);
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
		SymLinkCreateArgs value = (SymLinkCreateArgs) obj;
		d2.g_2.e(value, "value");
		w2.f_2 desc = descriptor;
		x2.b_2 output = encoder.a(desc);
		output.v(desc, 0, value.path);
		output.v(desc, 1, value.target);
		output.b(desc);
	}

	@Override
	public final Object c(x2.c_2 decoder) {
		w2.f_2 desc = descriptor;
		x2.a_2 input = decoder.a(desc);
		String path = null;
		boolean reading = true;
		String target = null;
		int seen = 0;
		// Indices may come in any order, and -1 stops the loop. A repeated index overwrites its
		// value, and any other index throws.
		while (reading) {
			int index = input.Q(desc);
			if (index != -1) {
				if (index == 0) {
					path = input.p(desc, 0);
					seen |= 1;
				} else if (index != 1) {
					throw new u2.c_2(index);
				} else {
					target = input.p(desc, 1);
					seen |= 2;
				}
			} else {
				reading = false;
			}
		}
		input.b(desc);
		// If path or target never arrived, seen lacks bit 1 or bit 2 and the constructor rejects
		// it.
		return new SymLinkCreateArgs(seen, path, target);
	}

	@Override
	public final w2.f_2 d() {
		return descriptor;
	}
}
