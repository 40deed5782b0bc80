package app.fileconnector;

/**
 * Handler for calls that JS code makes through a named port.
 */
public abstract class JsFunctionHandler extends p3.g_2 {
	/** Selects which listener {@link #attach} sets on the port. */
	public final int kind;
	public final String name;
	public JsPort port;

	/**
	 * Handles a message.
	 *
	 * @param msg bytes received.
	 *
	 * @return bytes of the reply.
	 */
	public abstract byte[] invokeBytes(byte[] msg);
	/**
	 * Handles a message in a suspending call.
	 *
	 * @param msg bytes received.
	 */
	public abstract Object invokeWithData(byte[] msg, r1.d_2 continuation);
	/** Attaches this handler to the given port; a handler can be attached only once. */
	public final void attach(JsPort port, n2.r_2 scope) {
		try {
			switch (kind) {
				case 0:
					{
						d2.g_2.e(scope, "scope");
						// A second attach on the same handler throws before the port or listener
						// is touched.
						if (this.port != null) throw new Exception(p.p_2.b("Function has already been attached to ", name, " port"));
						this.port = port;
						o2.c_2 fnHandler = new o2.c_2(scope, 1, this);
						// The old listener is cleared before the new one is installed.
						port.resetListener();
						port.listener = fnHandler;
						return;
					}
				default:
					{
						d2.g_2.e(scope, "scope");
						if (this.port != null) throw new Exception(p.p_2.b("Function has already been attached to ", name, " port"));
						this.port = port;
						// Differs from kind 0 only in the listener object installed.
						d0.q_2 fnHandler = new d0.q_2(4, this);
						port.resetListener();
						port.listener = fnHandler;
						return;
					}
			}
		} catch (Throwable thrown) {
			// The checked Exception thrown above is rethrown unchanged without being declared.
			throw sneakyThrow(thrown);
		}
	}

	public JsFunctionHandler(int kind, String name) {
		this.kind = kind;
		this.name = name;
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
