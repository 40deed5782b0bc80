package app.fileconnector;

import app.connector.AssetUtils;
import kotlin.jvm.functions.Function2;

public final class ReadFileBytesCallback implements Function2 {
    public final CoreBridge bridge;
    public final String connectorId;
    public final String path;
    public ReadFileBytesCallback(CoreBridge bridge, String connectorId, String path) {
        this.bridge = bridge;
        this.connectorId = connectorId;
        this.path = path;
    }

    /**
     * start and end arrive as boxed Integers, so a null argument fails on unboxing. The result
     * is cast to byte[].
     */
    @Override
    public final Object invoke(Object startArg, Object endArg) {
        int start = (Integer) startArg;
        int end = (Integer) endArg;
        CoreBridge bridge = this.bridge;
        return (byte[]) AssetUtils.runBlocking(bridge.scope, new ReadFileBytesCoroutine(bridge, connectorId, path, start, end, null));
    }
}
