package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;

/**
 * Connection for one app. host2 holds the same host passed to the base class.
 */
public final class AppSession extends BaseConnection {

    public final ConnectorHost host2;
    public final AppInstance fns;

    public AppSession(ConnectorHost state, String appDomain, String entrypoint, String connectorId, JsPort ipcToCore, AppFactory factory) {
        super(state, ipcToCore, appDomain, entrypoint, connectorId);
        Intrinsics.checkNotNullParameter(appDomain, "appDomain");
        Intrinsics.checkNotNullParameter(entrypoint, "entrypoint");
        Intrinsics.checkNotNullParameter(connectorId, "connectorId");
        Intrinsics.checkNotNullParameter(ipcToCore, "ipcToCore");
        this.host2 = state;
        // host2 must be assigned before this line, because the AppFunctions constructor reads
        // session.host2. The factory runs while this object is still under construction.
        this.fns = (AppInstance) factory.invoke(new AppFunctions(this));
    }
}
