/*
 * Holds the identity and channel shared by every connection type: host, app domain, entrypoint,
 * connector id and the port to the core, all assigned once in the constructor. callCore lets a
 * subclass send a request for this connector to the core bridge and wait for a string array in
 * reply.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import app.connector.ConnectorCallCoroutine;
import app.connector.AssetUtils;

public abstract class BaseConnection {

    public final ConnectorHost host;
    public final String appDomain;
    public final String entrypoint;
    public final String connectorId;
    public final JsPort ipcToCore;

    public BaseConnection(ConnectorHost host, JsPort ipcToCore, String appDomain, String entrypoint, String connectorId) {
        Intrinsics.checkNotNullParameter(appDomain, "appDomain");
        Intrinsics.checkNotNullParameter(entrypoint, "entrypoint");
        Intrinsics.checkNotNullParameter(connectorId, "connectorId");
        Intrinsics.checkNotNullParameter(ipcToCore, "ipcToCore");
        this.host = host;
        this.appDomain = appDomain;
        this.entrypoint = entrypoint;
        this.connectorId = connectorId;
        this.ipcToCore = ipcToCore;
    }

    /**
     * Blocks the calling thread in runBlocking on the bridge's scope until the
     * ConnectorCallCoroutine finishes. The result is cast to String[], so any other result type
     * fails with ClassCastException.
     */
    public final String[] callCore(String[] objPath) {
        Intrinsics.checkNotNullParameter(objPath, "objPath");
        CoreBridge bridge = this.host.core.coreBridge;
        String connectorId = this.connectorId;
        Intrinsics.checkNotNullParameter(connectorId, "connectorId");
        return (String[]) AssetUtils.runBlocking(bridge.scope,
                new ConnectorCallCoroutine(bridge, connectorId, objPath, null, 2));
    }
}
