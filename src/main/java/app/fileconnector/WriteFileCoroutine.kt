package app.fileconnector

import app.jsengine.ops.FsErrorException
import java.util.concurrent.CancellationException

/**
 * Passes [bytes] to [JsFunctionHandler.invokeWithData] and replies on the port under
 * [requestId] with the result, or with the error text: a
 * `{runtimeException, type, code, path}` blob for file errors, the message and stack
 * trace for any other failure. A cancelled call sends no reply.
 */
private suspend fun writeFile(
    core: JsFunctionHandler,
    bytes: ByteArray?,
    requestId: Int
) {
    var reply: ReplyWithinCallSimple
    try {
        val result = core.invokeWithData(bytes)
        // A null result is sent as an empty array, so the reply payload is never null.
        reply = ReplyWithinCallSimple(requestId, null, result ?: ByteArray(0))
    } catch (e: FsErrorException) {
        // The path field is always sent empty.
        val blob = "{ \"runtimeException\": true, \"type\": \"file\", \"code\": \"" + e.code + "\", \"path\": \"" + "" + "\" }"
        reply = ReplyWithinCallSimple(requestId, blob, ByteArray(0))
    } catch (e: CancellationException) {
        // No reply is sent, so whoever waits on requestId gets no answer.
        return
    } catch (t: Throwable) {
        val blob = t.message + ":\n" + t.stackTraceToString()
        reply = ReplyWithinCallSimple(requestId, blob, ByteArray(0))
    }
    core.port.send(c3.a_2.b.b(ReplyWithinCallSimple.serializer(), reply))
}
