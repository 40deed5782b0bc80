package app.fileconnector;

public final class AppDomainArgsSerializer implements y2.x_2 {
	public static final AppDomainArgsSerializer INSTANCE = new AppDomainArgsSerializer();
	private static final w2.f_2 descriptor;

	static {
		// Single required field, appDomain, at index 0.
		y2.t0_2 serialDescriptor = new y2.t0_2("app.quateren.jsengine.CallsIntoCore.AppDomainArgs", INSTANCE, 1);
		serialDescriptor.l("appDomain", false);
		descriptor = serialDescriptor;
	}

	@Override
	public final u2.a_2[] a() {
		return new u2.a_2[]{y2.e1_2.a};
	}

	@Override
	public final void b(x2.d_2 encoder, Object o0) {
		AppDomainArgs value = (AppDomainArgs)o0;
		d2.g_2.e(value, "value");
		w2.f_2 descriptor = AppDomainArgsSerializer.descriptor;
		x2.b_2 output = encoder.a(descriptor);
		output.v(descriptor, 0, value.appDomain);
		output.b(descriptor);
	}

	@Override
	public final Object c(x2.c_2 decoder) {
		w2.f_2 descriptor = AppDomainArgsSerializer.descriptor;
		x2.a_2 input = decoder.a(descriptor);
		String appDomain = null;
		boolean reading = true;
		int seen = 0;

		// Reads until index -1. Any index other than 0 throws. seen becomes 1 once appDomain is
		// read, which AppDomainArgs requires.
		while (reading) {
			int index = input.Q(descriptor);
			if (index != -1) {
				if (index != 0) {
					throw new u2.c_2(index);
				}
				appDomain = input.p(descriptor, 0);
				seen = 1;
			} else {
				reading = false;
			}
		}

		input.b(descriptor);
		return new AppDomainArgs(seen, appDomain);
	}

	@Override
	public final w2.f_2 d() {
		return descriptor;
	}
}
