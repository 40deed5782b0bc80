package app.fileconnector;

public final class LaunchConnectorContinuation extends t1.c_2 {
    public String name;
    public final ConnectorHost owner;
    public int label;
    public Object result;

    public LaunchConnectorContinuation(ConnectorHost connectorHost, t1.c_2 completion) {
        super(completion);
        this.owner = connectorHost;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // Sets only bit 31 and keeps the lower bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.launchConnector(null, this);
    }
}
