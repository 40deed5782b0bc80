package app.fileconnector;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;
import kotlinxcoroutines.FutureKt;
import kotlinx.serialization.protobuf.ProtoBuf;

public final class ReadFileBytesCoroutine extends SuspendLambda implements Function1<Object, Object> {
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
    public final Object invoke(Object o) {
        // Each start builds a fresh instance bound to the given continuation and runs its body at
        // once.
        return new ReadFileBytesCoroutine(engine,directory, fileName, offset, length, (Continuation)o).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        ResultKt.throwOnFailure(it);
        // Argument order is offset, length, directory, fileName.
        FileReadArgs arg = new FileReadArgs(offset, length,directory, fileName);
        Pair tmp = CoreBridge.allocateRequest(engine);
        int id = ((Number) tmp.getFirst()).intValue();
        CompletableDeferred loader = (CompletableDeferred) tmp.getSecond();
        ProtoBuf codec = ProtoBuf.Default;
        byte[] bytes = codec.encodeToByteArray(FileReadArgs.Companion.serializer(), arg);
        RequestWithinCallIntoJS request = new RequestWithinCallIntoJS(id, "readBytesFromFileInAppCodeFS", bytes);
        engine.sink.send(codec.encodeToByteArray(RequestWithinCallIntoJS.Companion.serializer(), request));
        // Blocks the calling thread until the reply for this id completes the loader. The result
        // must be a byte array.
        Object tmp2 = FutureKt.asCompletableFuture(loader).get();
        Intrinsics.checkNotNullExpressionValue(tmp2, "get(...)");
        return (byte[]) tmp2;
    }
}
