package app.fileconnector

import app.connector.CoreCallback
import app.connector.MultiFunction
import app.connector.TaskRunner
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.asCompletableFuture
import kotlinx.serialization.protobuf.ProtoBuf
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Client for calls into the core over the "fns-for-android" connection
 * (`getSignedUserIdEventually`, `isBundledApp`, `launchAppFromAndroid`,
 * `onComponentClosedInAndroid`, `processURLBeforeLogin`): each call takes a fresh
 * request id, encodes its args into a [RequestWithinCallIntoJS], sends it, waits for
 * the reply registered under that id and decodes it.
 */
public class CoreBridge(registerPort: MultiFunction) {
    /**
     * Ids are drawn from a counter starting at zero.
     */
    public val idGenerator: CoreCallback = CoreCallback(2, AtomicInteger(0));
    @JvmField
    public val pending = ConcurrentHashMap<Int, CompletableDeferred<ByteArray>>();
    /**
     * Runs on the IO dispatcher.
     */
    @JvmField
    public val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    @JvmField
    public val sink: ByteSink
    private val isClosed: java.util.concurrent.atomic.AtomicBoolean = java.util.concurrent.atomic.AtomicBoolean(
            false)

    init {
        val replyHandler = TaskRunner(2, this)
        // The connection is opened under the name "fns-for-android"; replies come back through the
        // TaskRunner reply handler.
        val sink = registerPort("fns-for-android",
            replyHandler) as ByteSink
        this.sink = sink
    }

    /** Takes the next request id not in use and registers a pending reply for it. */
    public fun allocateRequest(): Pair<Int, CompletableDeferred<ByteArray>> {
        val reply = CompletableDeferred<ByteArray>()
        // Skips ids that still have a pending reply, so two calls in flight never share an id.
        var requestId = (idGenerator.invoke() as Number).toInt()
        while (pending[requestId] != null) {
            requestId = (idGenerator.invoke() as Number).toInt()
        }

        val result = Pair(requestId, reply)
        // Registered before the caller sends, so a reply that arrives at once still finds its
        // deferred.
        pending[requestId] = reply
        return result
    }

    public companion object {
        /** [allocateRequest] of [bridge], as the pair (id, pending reply). */
        @JvmStatic
        public fun allocateRequest(bridge: CoreBridge): Pair<Int, CompletableDeferred<ByteArray>> {
            return bridge.allocateRequest()
        }
    }

    public suspend fun getSignedUserIdEventually(): String {
        val (requestId, reply) = allocateRequest()
        val bytes = ProtoBuf.encodeToByteArray(RequestWithinCallIntoJS.serializer(), RequestWithinCallIntoJS(requestId, "getSignedUserIdEventually", ByteArray(0)))
        sink.send(bytes)
        // If the reply came before this await, the deferred already holds it and the await returns
        // at once.
        val replyBytes = reply.await()
        return ProtoBuf.decodeFromByteArray(StringValue.serializer(), replyBytes).value
    }

    public suspend fun isBundledApp(appDomain: String?): Boolean {
        val args = AppDomainArgs(appDomain)
        val (requestId, reply) = allocateRequest()
        val bytes = ProtoBuf.encodeToByteArray(RequestWithinCallIntoJS.serializer(), RequestWithinCallIntoJS(requestId, "isBundledApp", ProtoBuf.encodeToByteArray(
            AppDomainArgs.serializer(), args)))
        sink.send(bytes)
        val replyBytes = reply.await()
        return ProtoBuf.decodeFromByteArray(BooleanValue.serializer(), replyBytes).value
    }

    public suspend fun launchAppFromAndroid(appDomain: String?): ConnectorAndEntrypoint {
        val args = AppDomainArgs(appDomain)
        val (requestId, reply) = allocateRequest()
        val bytes = ProtoBuf.encodeToByteArray(RequestWithinCallIntoJS.serializer(), RequestWithinCallIntoJS(requestId, "launchAppFromAndroid", ProtoBuf.encodeToByteArray(
            AppDomainArgs.serializer(), args)))
        sink.send(bytes)
        val replyBytes = reply.await()
        return ProtoBuf.decodeFromByteArray(ConnectorAndEntrypoint.serializer(), replyBytes)
    }

    /** Blocks until the core acknowledges the close. */
    public fun onComponentClosedInAndroid(connectorId: String) {
        val args = ConnectorIdArgs(connectorId)
        val (requestId, reply) = allocateRequest()
        val bytes = ProtoBuf.encodeToByteArray(RequestWithinCallIntoJS.serializer(), RequestWithinCallIntoJS(requestId, "onComponentClosedInAndroid", ProtoBuf.encodeToByteArray(
            ConnectorIdArgs.serializer(), args)))
        sink.send(bytes)
        // Blocks the calling thread through CompletableFuture.get instead of suspending; it also
        // throws if the deferred completes with an exception.
        reply.asCompletableFuture().get()

    }

    /** Returns null when the core answers with an empty string. */
    public suspend fun processURLBeforeLogin(url: String?): String? {
        val args = UrlArgs(url)
        val (requestId, reply) = allocateRequest()
        val bytes = ProtoBuf.encodeToByteArray(RequestWithinCallIntoJS.serializer(), RequestWithinCallIntoJS(requestId, "processURLBeforeLogin", ProtoBuf.encodeToByteArray(
            UrlArgs.serializer(), args)))
        sink.send(bytes)
        val replyBytes = reply.await()
        val decoded = ProtoBuf.decodeFromByteArray(StringValue.serializer(), replyBytes)
        // An empty string is the core's way of saying no URL, so it becomes null; any other value
        // is returned unchanged.
        return if(decoded.value.length == 0) null else decoded.value
    }
}
