package app.fileconnector;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinxcoroutines.FutureKt;

public final class ReadFileBytesCoroutine extends t1.g_2 implements c2.l {
    public final CoreBridge engine;
    public final String directory;
    public final String fileName;
    public final int offset;
    public final int length;

    public ReadFileBytesCoroutine(CoreBridge coreEngine, String directory, String fileName, int offset, int length, Continuation continuation) {
        super(1, continuation);
        engine = coreEngine;
        this.directory = directory;
        this.fileName = fileName;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object h(Object o) {
        // Each start builds a fresh instance bound to the given continuation and runs its body at
        // once.
        return new ReadFileBytesCoroutine(engine,directory, fileName, offset, length, (Continuation)o).j(n1.v_2.a);
    }

    @Override
    public final Object j(Object it) {
        n1.a_2.e(it);
        // Argument order is offset, length, directory, fileName.
        FileReadArgs arg = new FileReadArgs(offset, length,directory, fileName);
        Pair tmp = CoreBridge.allocateRequest(engine);
        int id = ((Number) tmp.getFirst()).intValue();
        CompletableDeferred loader = (CompletableDeferred) tmp.getSecond();
        c3.a_2 codec = c3.a_2.b;
        codec.getClass();
        byte[] bytes = codec.b((u2.a_2) FileReadArgs.Companion.serializer(), arg);
        RequestWithinCallIntoJS request = new RequestWithinCallIntoJS(id, "readBytesFromFileInAppCodeFS", bytes);
        engine.bridge.send(codec.b((u2.a_2) RequestWithinCallIntoJS.Companion.serializer(), request));
        // Blocks the calling thread until the reply for this id completes the loader. The result
        // must be a byte array.
        Object tmp2 = FutureKt.asCompletableFuture(loader).get();
        d2.g_2.d(tmp2, "get(...)");
        return (byte[]) tmp2;
    }
}
