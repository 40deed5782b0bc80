/*
 * Performs one file-range read as a request to the JS side. It encodes the range and location as
 * FileReadArgs and wraps them in a "readBytesFromFileInAppCodeFS" request under a newly allocated
 * id. It then sends the request through the bridge sink and waits for the reply with that id.
 * ReadFileBytesCallback starts it through AssetUtils.runBlocking on the bridge scope.
 */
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
    public final CoreBridge bridge;
    public final String connectorId;
    public final String path;
    public final int start;
    public final int end;

    public ReadFileBytesCoroutine(CoreBridge bridge, String connectorId, String path, int start, int end, Continuation continuation) {
        super(1, continuation);
        this.bridge = bridge;
        this.connectorId = connectorId;
        this.path = path;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object completion) {
        // Builds a fresh instance bound to the given completion and runs its body at once, with
        // Unit as the incoming result.
        return new ReadFileBytesCoroutine(bridge,connectorId, path, start, end, (Continuation)completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // A failed incoming result is rethrown before any request id is allocated or anything is
        // sent.
        ResultKt.throwOnFailure(it);
        // Argument order is start, end, connectorId, path.
        FileReadArgs args = new FileReadArgs(start, end,connectorId, path);
        // The id links the reply to this request, and the paired deferred is the one that reply
        // completes.
        Pair allocated = CoreBridge.allocateRequest(bridge);
        int id = ((Number) allocated.getFirst()).intValue();
        CompletableDeferred reply = (CompletableDeferred) allocated.getSecond();
        ProtoBuf codec = ProtoBuf.Default;
        byte[] bytes = codec.encodeToByteArray(FileReadArgs.Companion.serializer(), args);
        RequestWithinCallIntoJS request = new RequestWithinCallIntoJS(id, "readBytesFromFileInAppCodeFS", bytes);
        bridge.sink.send(codec.encodeToByteArray(RequestWithinCallIntoJS.Companion.serializer(), request));
        // Blocks the calling thread until the reply for this id completes the deferred. The result
        // must be a byte array.
        Object result = FutureKt.asCompletableFuture(reply).get();
        Intrinsics.checkNotNullExpressionValue(result, "get(...)");
        return (byte[]) result;
    }
}
