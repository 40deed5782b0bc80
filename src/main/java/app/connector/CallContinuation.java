package app.connector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {
    public final AppLoader owner;
    public Object result;
    public int label;

    public CallContinuation(AppLoader appLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The top bit of label is set before re-entering resourceLoader with this continuation.
        return this.owner.resourceLoader(this);
    }
}
