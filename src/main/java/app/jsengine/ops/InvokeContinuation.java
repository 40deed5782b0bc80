package app.jsengine.ops;

import web.WebBridge;

public final class InvokeContinuation extends t1.c_2 {
    public Object result;
    public int resultState;
    public final WebSocketOpener owner;
    public WebBridge context;

    public InvokeContinuation(WebSocketOpener owner, t1.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return owner.open(null, null, this);
    }
}
