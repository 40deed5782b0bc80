package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;

/**
 * Connection for one app, running in its own isolate.
 */
public final class AppSession extends BaseConnection {

    public final AppInstance instance;

    public AppSession(ConnectorHost host, String appDomain, String entrypoint, String connectorId, JsPort ipcToCore, AppFactory factory) {
        super(host, ipcToCore, appDomain, entrypoint, connectorId);
        Intrinsics.checkNotNullParameter(appDomain, "appDomain");
        Intrinsics.checkNotNullParameter(entrypoint, "entrypoint");
        Intrinsics.checkNotNullParameter(connectorId, "connectorId");
        Intrinsics.checkNotNullParameter(ipcToCore, "ipcToCore");
        // host must be assigned before this line, because the AppFunctions constructor reads
        // session.host. The factory runs while this object is still under construction.
        this.instance = (AppInstance) factory.invoke(new AppFunctions(this));
    }
}
