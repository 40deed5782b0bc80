package app.jsengine.ops;

import bridge.WebBridge;
import app.fileconnector.JsPort;

public final class InvokeContinuation extends t1.c_2 {
    public Object result;
    public int resultState;
    public final JsPort owner;
    public WebBridge context;

    public InvokeContinuation(JsPort owner, t1.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return owner.call(null, null, this);
    }
}
