package app.fileconnector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EngineCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final CoreBridge engine;

    public EngineCallContinuation(CoreBridge coreEngine, ContinuationImpl completion) {
        super(completion);
        engine = coreEngine;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering callEngine with this continuation.
        this.label |= Integer.MIN_VALUE;
        return engine.getSignedUserIdEventually(this);
    }
}
