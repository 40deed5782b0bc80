/*
 * Stores the result and state label of a suspended DelayRequest call; when resumed it sets the top
 * bit of label and re-enters owner.invokeWithData with a null first argument and itself as the
 * continuation.
 */
package app.jsengine.ops;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DelayRequest owner;

    public DispatchContinuation(DelayRequest owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.invokeWithData(null, this);
    }
}
