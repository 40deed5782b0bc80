package app.jsengine.ops;

/**
 * Two string fields: oldPath at index 0 and newPath at index 1.
 */
public final class RenameArgsSerializer implements y2.x_2 {
	public static final RenameArgsSerializer instance;
	private static final w2.f_2 descriptor;

	static {
		RenameArgsSerializer renameArgsSerializer = new RenameArgsSerializer();
		instance = renameArgsSerializer;
		// The count 2 must match the names added below and the size of the array from a().
		y2.t0_2 serialDesc = new y2.t0_2("app.quateren.jsengine.ops.FsRename.RenameArgs", renameArgsSerializer, 2);
		serialDesc.l("oldPath", false);
		serialDesc.l("newPath", false);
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
		RenameArgs value = (RenameArgs) obj;
		d2.g_2.e(value, "value");
		w2.f_2 desc = descriptor;
		x2.b_2 output = encoder.a(desc);
		output.v(desc, 0, value.oldPath);
		output.v(desc, 1, value.newPath);
		output.b(desc);
	}

	@Override
	public final Object c(x2.c_2 decoder) {
		w2.f_2 desc = descriptor;
		x2.a_2 input = decoder.a(desc);
		String oldPath = null;
		boolean reading = true;
		String newPath = null;
		int seen = 0;
		// Order of arrival does not matter. A repeated index overwrites its value, and an index
		// outside 0, 1 and -1 throws.
		while (reading) {
			int index = input.Q(desc);
			if (index != -1) {
				if (index == 0) {
					oldPath = input.p(desc, 0);
					seen |= 1;
				} else if (index != 1) {
					throw new u2.c_2(index);
				} else {
					newPath = input.p(desc, 1);
					seen |= 2;
				}
			} else {
				reading = false;
			}
		}
		input.b(desc);
		// If either path is absent, its seen bit is clear and the constructor refuses the object.
		return new RenameArgs(seen, oldPath, newPath);
	}

	@Override
	public final w2.f_2 d() {
		return descriptor;
	}
}
