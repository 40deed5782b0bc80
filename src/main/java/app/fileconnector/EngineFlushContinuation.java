package app.fileconnector;

public final class EngineFlushContinuation extends t1.c_2 {
    public Object result;
    public int label;

    public final CoreBridge engine;

    public EngineFlushContinuation(CoreBridge coreEngine, t1.c_2 completion) {
        super(completion);
        engine = coreEngine;
    }
    @Override
    public final Object j(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering flushEngine, which receives null and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.engine.launchAppFromAndroid(null, this);
    }
}
