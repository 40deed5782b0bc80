package app.jsengine.ops

import android.util.Log
import app.connector.TaskRunner
import app.fileconnector.JsPort
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import web.WebSocketHolder
import java.util.concurrent.atomic.AtomicInteger

/**
 * Opens the sockets of ws_open. Socket n talks to the core through the port that portLookup gives
 * for n: messages from the socket are sent on the port, and what the core sends on the port goes
 * out on the socket.
 */
class WebSocketOpener(private val portLookup: (Int) -> JsPort?) {
    private val client = OkHttpClient()
    private val socketIds = AtomicInteger()

    /**
     * Returns the status of the opening handshake and the socket id. A handshake that gets no
     * response throws.
     */
    suspend fun open(url: String, sessionId: String?): Pair<Int, Int> {
        val socketId = socketIds.incrementAndGet()
        val port = portLookup(socketId) ?: throw Exception("No port for socket $socketId")
        val builder = Request.Builder().url(url)
        if (sessionId != null) {
            builder.addHeader("X-Session-Id", sessionId)
        }
        val opening = CompletableDeferred<Int>()
        val socket = client.newWebSocket(builder.build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                port.resetListener()
                port.listener = TaskRunner(7, WebSocketHolder(webSocket))
                opening.complete(response.code)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                port.send(text.toByteArray(Charsets.UTF_8))
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                port.send(bytes.toByteArray())
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // A refused handshake answers with the server's status.
                val answered = if (response != null) opening.complete(response.code) else opening.completeExceptionally(t)
                if (!answered) {
                    Log.e("w3n", "web socket $socketId failed:\n" + t.stackTraceToString())
                }
            }
        })
        try {
            return Pair(opening.await(), socketId)
        } catch (e: CancellationException) {
            socket.cancel()
            throw e
        }
    }
}
