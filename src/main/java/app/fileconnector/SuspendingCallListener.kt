package app.fileconnector

import app.jsengine.ops.FsErrorException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.protobuf.ProtoBuf
import java.util.concurrent.CancellationException

/**
 * The suspending handler method of [JsFunctionHandler]. A kind 0 function overrides it; the
 * default throws.
 */
public interface SuspendingFunction {
    /**
     * Handles a message in a suspending call.
     *
     * @param data bytes received.
     */
    public suspend fun invokeWithData(data: ByteArray?): Any? {
        throw NotImplementedError("An operation is not implemented: invokeWithData")
    }
}

/**
 * The port listener of a kind 0 [JsFunctionHandler]: decodes each request and answers it from a
 * coroutine in [scope], so calls can be in flight together.
 */
public class SuspendingCallListener(
    private val scope: CoroutineScope,
    private val fn: JsFunctionHandler
) : (ByteArray) -> Unit {
    override fun invoke(msg: ByteArray) {
        val request = ProtoBuf.decodeFromByteArray(RequestWithinCallIntoAndroid.Companion.serializer(), msg)
        scope.launch { invokeAndReply(fn, request.args, request.id) }
    }
}

/**
 * Passes [bytes] to [JsFunctionHandler.invokeWithData] and replies on the port under
 * [requestId] with the result, or with the error text: a
 * `{runtimeException, type, code, path}` blob for file errors, the message and stack
 * trace for any other failure. A cancelled call sends no reply.
 */
private suspend fun invokeAndReply(
    fn: JsFunctionHandler,
    bytes: ByteArray?,
    requestId: Int
) {
    var reply: ReplyWithinCallIntoAndroid
    try {
        val result = fn.invokeWithData(bytes) as ByteArray?
        // A null result is sent as an empty array, so the reply payload is never null.
        reply = ReplyWithinCallIntoAndroid(requestId, null, result ?: ByteArray(0))
    } catch (e: FsErrorException) {
        // The path field is always sent empty.
        val blob = "{ \"runtimeException\": true, \"type\": \"file\", \"code\": \"" + e.code + "\", \"path\": \"" + "" + "\" }"
        reply = ReplyWithinCallIntoAndroid(requestId, blob, ByteArray(0))
    } catch (e: CancellationException) {
        // No reply is sent, so whoever waits on requestId gets no answer.
        return
    } catch (t: Throwable) {
        val blob = t.message + ":\n" + t.stackTraceToString()
        reply = ReplyWithinCallIntoAndroid(requestId, blob, ByteArray(0))
    }
    fn.port.send(ProtoBuf.encodeToByteArray(ReplyWithinCallIntoAndroid.serializer(), reply))
}
