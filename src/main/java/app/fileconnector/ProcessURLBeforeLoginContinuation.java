package app.fileconnector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessURLBeforeLoginContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final CoreBridge bridge;

    public ProcessURLBeforeLoginContinuation(CoreBridge bridge, ContinuationImpl completion) {
        super(completion);
        this.bridge = bridge;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering processURLBeforeLogin, which receives null and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.bridge.processURLBeforeLogin(null, this);
    }
}
