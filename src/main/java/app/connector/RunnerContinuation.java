package app.connector;

import app.quateren.CoreRunnerService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunnerContinuation extends ContinuationImpl {
    public String connectorId;
    public int label;
    public Object result;
    public CoreRunnerService service;
    public final CoreBinder owner;

    /**
     * Holds the suspended state of resolveConnector between resumptions.
     */
    public RunnerContinuation(CoreBinder coreBinder, ContinuationImpl completion) {
        super(completion);
        this.owner = coreBinder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the top bit of label, then re-enters resolveConnector.
        // The arguments are null because the state comes from this object's fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveConnector(null, null, null, this);
    }
}
