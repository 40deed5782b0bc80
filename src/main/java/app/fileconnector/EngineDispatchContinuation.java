package app.fileconnector;

public final class EngineDispatchContinuation extends t1.c_2 {
    public Object result;
    public int label;

    public final CoreBridge engine;

    public EngineDispatchContinuation(CoreBridge coreEngine, t1.c_2 completion) {
        super(completion);
        engine = coreEngine;
    }
    @Override
    public final Object j(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering dispatchEngine, which receives null and
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return engine.isBundledApp(null, this);
    }
}
