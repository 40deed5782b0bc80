package appcalls;

import app.fileconnector.AppSession;
import app.fileconnector.ConnectorHost;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls an app component makes about its own connection. target is the component's session.
 */
public final class AppCallDispatcher {
    public final ConnectorHost host;
    public final int kind;
    public final Object target;

    public AppCallDispatcher(ConnectorHost host, int kind, Object target) {
        Intrinsics.checkNotNullParameter(host, "host");
        this.host = host;
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes the session out of the router, tells the core the component has closed and closes the
     * session's port. Only the call that removed the session does the rest, so repeated calls do
     * nothing.
     */
    public final void disconnect() {
        AppSession session = (AppSession) this.target;
        String connectorId = session.connectorId;
        if (this.host.router.getConnections().remove(connectorId, session)) {
            this.host.core.coreBridge.onComponentClosedInAndroid(connectorId);
            session.ipcToCore.sink.close();
        }
    }
}
