package app.jsengine.ops;

public final class DispatchContinuation extends t1.c_2 {
    public Object result;
    public int label;
    public final DelayRequest owner;

    public DispatchContinuation(DelayRequest owner, t1.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.invokeWithData(null, this);
    }
}
