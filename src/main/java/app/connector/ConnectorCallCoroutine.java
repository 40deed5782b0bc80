package app.connector;

import app.fileconnector.CoreBridge;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A call into the core for an app's connector, run as a suspend block: kind 1 gets the size of a
 * file in the app's code, kind 2 lists an object path.
 */
public final class ConnectorCallCoroutine implements Function1 {
    public final CoreBridge bridge;
    public final String connectorId;
    public final Object path;
    public final int kind;

    public ConnectorCallCoroutine(CoreBridge bridge, String connectorId, Object path, Continuation completion, int kind) {
        this.bridge = bridge;
        this.connectorId = connectorId;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object continuation) {
        // The continuation is the caller's, so the call's result goes straight back to it.
        if (this.kind == 1) {
            return ConnectorCallsKt.getFileSizeInAppCodeFS(this.bridge, this.connectorId, (String) this.path,
                    (Continuation) continuation);
        }
        return ConnectorCallsKt.listObjPathInConnector(this.bridge, this.connectorId, (String[]) this.path,
                (Continuation) continuation);
    }
}
