package app.fileconnector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EngineInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final CoreBridge engine;

    public EngineInvokeContinuation(CoreBridge coreEngine, ContinuationImpl completion) {
        super(completion);
        engine = coreEngine;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering invokeEngine, which receives null and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return engine.processURLBeforeLogin(null, this);
    }
}
