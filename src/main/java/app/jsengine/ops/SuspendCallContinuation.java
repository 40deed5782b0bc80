package app.jsengine.ops;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the result and step label that NetworkRequestHandler.invokeWithData resumes from.
 */
public final class SuspendCallContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final NetworkRequestHandler owner;

	public SuspendCallContinuation(NetworkRequestHandler owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// sign bit marks a resumed call
		this.label |= Integer.MIN_VALUE;
		// Re-enters with null data so the stored state drives the call.
		return owner.invokeWithData(null, this);
	}
}
