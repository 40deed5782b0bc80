package app.connector;

import app.quateren.CoreRunnerService;
import t1.c_2;

public final class RunnerContinuation extends c_2 {
    public String connectorId;
    public int labelBits;
    public Object result;
    public CoreRunnerService service;
    public final CoreBinder owner;

    /**
     * Holds the suspended state of resolveConnector between resumptions.
     */
    public RunnerContinuation(CoreBinder coreBinder, c_2 completion) {
        super(completion);
        this.owner = coreBinder;
    }

    @Override // t1.c_2
    public final Object j(Object obj) {
        this.result = obj;
        // Stores the result and sets the top bit of labelBits, then re-enters resolveConnector.
        // The arguments are null because the state comes from this object's fields.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resolveConnector(null, null, null, this);
    }
}
