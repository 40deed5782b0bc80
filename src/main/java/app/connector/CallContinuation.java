package app.connector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {
    public final AppLoader owner;
    public Object result;
    public int state;

    public CallContinuation(AppLoader appLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The top bit of state is set before re-entering loadBundledApp with this continuation.
        return this.owner.loadBundledApp(this);
    }
}
