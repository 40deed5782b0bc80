package app.fileconnector;

import kotlin.NotImplementedError;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.connector.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handler for calls that JS code makes through a named port.
 */
public abstract class JsFunctionHandler implements SuspendingFunction {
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
	public byte[] invokeBytes(byte[] msg) {
		throw new NotImplementedError("An operation is not implemented: invokeBytes");
	}
	/**
	 * Handles a message in a suspending call.
	 *
	 * @param msg bytes received.
	 */
	@Override
	public Object invokeWithData(byte[] msg, Continuation continuation) {
		return SuspendingFunction.super.invokeWithData(msg, continuation);
	}
	/** Attaches this handler to the given port; a handler can be attached only once. */
	public final void attach(JsPort port, CoroutineScope scope) {
		try {
			switch (kind) {
				case 0:
					{
						Intrinsics.checkNotNullParameter(scope, "scope");
						// A second attach on the same handler throws before the port or listener
						// is touched.
						if (this.port != null) throw new Exception("Function has already been attached to " + name + " port");
						this.port = port;
						SuspendingCallListener fnHandler = new SuspendingCallListener(scope, this);
						// The old listener is cleared before the new one is installed.
						port.resetListener();
						port.listener = fnHandler;
						return;
					}
				default:
					{
						Intrinsics.checkNotNullParameter(scope, "scope");
						if (this.port != null) throw new Exception("Function has already been attached to " + name + " port");
						this.port = port;
						// Differs from kind 0 only in the listener object installed.
						TaskRunner fnHandler = new TaskRunner(4, this);
						port.resetListener();
						port.listener = fnHandler;
						return;
					}
			}
		} catch (Throwable thrown) {
			// The checked Exception thrown above is rethrown unchanged without being declared.
			throw rethrow(thrown);
		}
	}

	public JsFunctionHandler(int kind, String name) {
		this.kind = kind;
		this.name = name;
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
