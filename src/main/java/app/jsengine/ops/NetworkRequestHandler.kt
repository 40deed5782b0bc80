/*
 * Serves two script-callable operations: opening a WebSocket through a WebSocketOpener, or sending
 * an HTTP request through OkHttp. Both decode protobuf arguments and return a protobuf-encoded
 * reply. The HTTP path enqueues the call asynchronously and hands the callback's result to the
 * suspending caller through a CompletableDeferred, so cancelling the coroutine also cancels the
 * network call. The reply carries the status code, the full body and only the response headers the
 * caller asked for.
 */
package app.jsengine.ops

import kotlinx.serialization.protobuf.ProtoBuf
import app.fileconnector.JsFunctionHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.http.HttpMethod
import java.io.IOException

/**
 * The constructor chosen fixes type and what client holds; invokeWithData casts client by type.
 */
class NetworkRequestHandler : JsFunctionHandler {
    // 0: "ws_open" through a WebSocketOpener, 1: "http_request" through an OkHttpClient
    private val type: Int
    private val client: Any

    constructor() : super(0, "http_request") {
        type = 1
        client = OkHttpClient()
    }

    constructor(opener: WebSocketOpener) : super(0, "ws_open") {
        type = 0
        client = opener
    }

    override suspend fun invokeWithData(data: ByteArray?): Any? {
        if (type == 0) {
            val(url, sessionId) = ProtoBuf.Default.decodeFromByteArray(OpenWSArgs.serializer(), data!!)
            // The opener's result is destructured into the status and socket id, which are passed
            // back unchanged in the reply.
            val (status, socketId) = (client as WebSocketOpener).open(url, sessionId)
            return ProtoBuf.Default.encodeToByteArray(
                WSOpeningReply.serializer(),
                WSOpeningReply(status, socketId)
            )
        } else {
            val args = ProtoBuf.Default.decodeFromByteArray(RequestArgs.serializer(), data!!)
            val requestMethod = args.method
            val requestUrl = args.url
            val requestContentType = args.contentType
            val requestBody = args.body
            val builder = Request.Builder()
            builder.url(requestUrl)
            // Only methods that require a body (POST, PUT, PATCH, ...) carry one, because OkHttp
            // rejects a body on GET and requires one for those.
            builder.method(
                requestMethod, if (HttpMethod.requiresRequestBody(requestMethod)) {
                    // An unparseable content type falls back to no media type instead of failing
                    // the request.
                    requestBody.toRequestBody(requestContentType?.let {
                        try {
                            it.toMediaType()
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    })
                } else {
                    null
                }
            )
            fun addHeader(name: String, value: String) {
                builder.addHeader(name, value)
            }
            // The caller's headers are added before the session header, and addHeader appends, so
            // duplicate names are all kept.
            args.requestHeaders?.forEach { addHeader(it.name, it.value) }
            val sessionId = args.sessionId
            if (sessionId != null) {
                addHeader("X-Session-Id", sessionId)
            }
            val request = builder.build()
            val call = (client as OkHttpClient).newCall(request)
            val job = CompletableDeferred<Response>()
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    job.completeExceptionally(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // complete returns false once the deferred has been cancelled; no one will
                    // read that response, so it is closed here to release the connection.
                    if (!job.complete(response)) response.close()
                }
            })
            val response = try {
                job.await()
            } catch (e: CancellationException) {
                call.cancel()
                job.cancel()
                throw e
            }
            // Requested header names missing from the response are dropped; for example, asking
            // for Content-Type and X-Missing returns only Content-Type.
            val reply = Reply(
                response.code, args.responseHeaders?.mapNotNull { name ->
                    response.header(name)?.let { Header(name, it) }
                }?.toTypedArray(), response.body!!.bytes()
            )
            return ProtoBuf.Default.encodeToByteArray(Reply.serializer(), reply)
        }
    }
}
