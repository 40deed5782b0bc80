package app.fileconnector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EngineDispatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final CoreBridge engine;

    public EngineDispatchContinuation(CoreBridge coreEngine, ContinuationImpl completion) {
        super(completion);
        engine = coreEngine;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering dispatchEngine, which receives null and
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return engine.isBundledApp(null, this);
    }
}
