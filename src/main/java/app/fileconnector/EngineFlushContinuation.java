package app.fileconnector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EngineFlushContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final CoreBridge engine;

    public EngineFlushContinuation(CoreBridge coreEngine, ContinuationImpl completion) {
        super(completion);
        engine = coreEngine;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering flushEngine, which receives null and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.engine.launchAppFromAndroid(null, this);
    }
}
