package app.jsengine.ops;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of invokeWithData between suspensions: args, the last result and the resume
 * label.
 */
public final class HandlerContinuation extends ContinuationImpl
{
	public RequestArgs args;
	public Object result;
	public int label;
	public final WebSocketOpenRequest outer;

	public HandlerContinuation(WebSocketOpenRequest request, ContinuationImpl cont)
	{
		super(cont);
		outer = request;
	}

	@Override
	public final Object invokeSuspend(Object newResult)
	{
		result = newResult;
		// Setting the sign bit of label marks a resume. The low bits still name the suspension
		// point.
		label |= Integer.MIN_VALUE;
		Object o = outer.invokeWithData(null, this);
		return o;
	}
}
