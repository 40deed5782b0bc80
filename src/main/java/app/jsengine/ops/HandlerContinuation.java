/*
 * Holds the saved args, result and label of a suspended NetworkRequestHandler.invokeWithData call.
 * On resumption it stores the result, sets the sign bit of label and re-enters invokeWithData with
 * null args, passing itself as the continuation.
 */
package app.jsengine.ops;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl
{
	public RequestArgs args;
	public Object result;
	public int label;
	public final NetworkRequestHandler owner;

	public HandlerContinuation(NetworkRequestHandler owner, ContinuationImpl continuation)
	{
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		label |= Integer.MIN_VALUE;
		return owner.invokeWithData(null, this);
	}
}
