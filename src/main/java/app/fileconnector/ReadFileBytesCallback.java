package app.fileconnector;

import app.connector.AssetUtils;
import kotlin.jvm.functions.Function2;

public final class ReadFileBytesCallback implements Function2 {
    public final CoreBridge engine;
    public final String directory;
    public final String fileName;
    public ReadFileBytesCallback(CoreBridge coreEngine, String directory, String fileName) {
        this.engine = coreEngine;
        this.directory = directory;
        this.fileName = fileName;
    }

    /**
     * offset and length arrive as boxed Integers, so a null argument fails on unboxing. The result
     * is cast to byte[].
     */
    @Override
    public final Object invoke(Object o, Object o0) {
        int offset = (Integer) o;
        int length = (Integer) o0;
        CoreBridge bridge = engine;
        return (byte[]) AssetUtils.runBlocking(bridge.scope, new ReadFileBytesCoroutine(bridge, directory, fileName, offset, length, null));
    }
}
