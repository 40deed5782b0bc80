/*
 * Holds the suspended state of ConnectorHost.openConnector. On resume, invokeSuspend stores the
 * incoming result, sets the sign bit of label and passes itself back to openConnector, which can
 * test that bit to tell a resume from a fresh call.
 */
package app.fileconnector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenConnectorContinuation extends ContinuationImpl {
    public String name;
    public final ConnectorHost owner;
    public int label;
    public Object result;

    public OpenConnectorContinuation(ConnectorHost connectorHost, ContinuationImpl completion) {
        super(completion);
        this.owner = connectorHost;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.openConnector(null, this);
    }
}
