/*
 * Calls the core's native operations through CoreHarness with encoded argument messages and checks
 * the replies: delay, random bytes, secretbox pack and open against a known vector, HTTP requests
 * to an in-process server, and a WebSocket whose echoed text reaches JavaScript through a ws_#id
 * port. Both servers bind loopback on a free port and are stopped in finally.
 */
package app.jsengine.ops

import app.quateren.CoreHarness.decode
import app.quateren.CoreHarness.encode
import app.quateren.CoreHarness
import com.sun.net.httpserver.HttpServer
import h0.OpenArgs
import h0.PackArgs
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.DataInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Drops spaces and parses each pair of hex digits as one byte, so "0a ff" gives the two bytes 10
 * and -1.
 */
private fun hex(s: String) = s.replace(" ", "").chunked(2).map { it.toInt(16).toByte() }.toByteArray()

@RunWith(RobolectricTestRunner::class)
class CoreOpsFunctionsTest {
    // JUnit makes a new instance for every test, so each test starts its own core.
    private val core = CoreHarness.startCore()

    @Test
    fun delayWaitsAndRandomBytesHaveTheLengthAsked() {
        val started = System.nanoTime()
        CoreHarness.call(core, "delay", encode(MillisArgs.Companion.serializer(), MillisArgs(1, 400)))
        // The call returns only after the delay, so at least 400 ms must have passed.
        assertTrue(System.nanoTime() - started >= TimeUnit.MILLISECONDS.toNanos(400))

        val random = CoreHarness.call(core, "crypto_random", encode(NumOfBytesArgs.Companion.serializer(), NumOfBytesArgs(1, 37)))
        assertEquals(37, random.size)
        // This only rejects a result made wholly of zero bytes; randomness is not checked further.
        assertNotEquals(37, random.count { it == 0.toByte() })
    }

    // The secretbox vector of NaCl's tests/secretbox.c: the box is the 16-byte tag followed by the ciphertext.
    @Test
    fun secretboxPacksTheKnownBoxOpensItAndRefusesAForgedOne() {
        val key = hex("1b27556473e985d462cd51197a9a46c76009549eac6474f206c4ee0844f68389")
        val nonce = hex("69696ee955b62b73cd62bda875fc73d68219e0036b7a0b37")
        val message = hex(
            "be075fc53c81f2d5cf141316ebeb0c7b5228c52a4c62cbd44b66849b64244ffce5ecbaaf33bd751a1ac728d45e6c6129" +
                "6cdc3c01233561f41db66cce314adb310e3be8250c46f06dceea3a7fa1348057e2f6556ad6b1318a024a838f21af1fde" +
                "048977eb48f59ffd4924ca1c60902e52f0a089bc76897040e082f9377638486" + "45e0705"
        )
        val box = hex(
            "f3ffc7703f9400e52a7dfb4b3d3305d98e993b9f48681273c29650ba32fc76ce48332ea7164d96a4476fb8c531a1186a" +
                "c0dfc17c98dce87b4da7f011ec48c97271d2c20f9b928fe2270d6fb863d51738b48eeee314a7cc8ab932164548e526ae" +
                "90224368517acfeabd6bb3732bc0e9da99832b61ca01b6de56244a9e88d5f9b37973f622a43d14a6599b1f654cb45a74e355a5"
        )
        // PackArgs seen 7 marks all three fields present; the packed box must equal the vector
        // byte for byte.
        assertArrayEquals(box, CoreHarness.call(core, "nacl_sbox_pack", encode(PackArgs.Companion.serializer(), PackArgs(7, message, nonce, key))))
        assertArrayEquals(message, CoreHarness.call(core, "nacl_sbox_open", encode(OpenArgs.Companion.serializer(), OpenArgs(7, box, nonce, key))))
        // Byte 40 lies in the ciphertext after the 16-byte tag, so flipping its low bit must fail
        // the tag check and make the open call return an error.
        val forged = box.copyOf().also { it[40] = (it[40].toInt() xor 1).toByte() }
        assertNotNull(CoreHarness.callError(core, "nacl_sbox_open", encode(OpenArgs.Companion.serializer(), OpenArgs(7, forged, nonce, key))))
    }

    @Test
    fun httpRequestGetAndPostOnLoopback() {
        // The server thread reports each request here; poll with a timeout keeps a lost request
        // from hanging the test.
        val seen = LinkedBlockingQueue<String>()
        // Port 0 lets the system pick a free port, read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val h = exchange.requestHeaders
            val body = exchange.requestBody.readBytes().decodeToString()
            // Headers the request lacked print as null, which the expected lines rely on.
            seen.add("${exchange.requestMethod} ${h.getFirst("X-Test")} ${h.getFirst("X-Session-Id")} ${h.getFirst("Content-Type")} $body")
            val answer = "answer to ${exchange.requestMethod}".toByteArray()
            exchange.responseHeaders.add("X-Reply", "r-" + exchange.requestMethod)
            exchange.responseHeaders.add("X-Other", "o")
            exchange.sendResponseHeaders(if (exchange.requestMethod == "POST") 201 else 200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/api"
            fun request(method: String, sessionId: String?, contentType: String?, body: String): Reply {
                // Only response headers named in the list come back, and only if the server sent
                // them, so X-Other is dropped and X-Missing is absent; sessionId reaches the
                // server as X-Session-Id.
                val args = RequestArgs(1023, method, url, "arraybuffer", sessionId, arrayOf(Header("X-Test", "t-$method")), arrayOf("X-Reply", "X-Missing"), null, null, contentType, body.toByteArray())
                return decode(Reply.Companion.serializer(), CoreHarness.call(core, "http_request", encode(RequestArgs.Companion.serializer(), args)))
            }
            val get = request("GET", null, null, "")
            assertEquals("GET t-GET null null ", seen.poll(5, TimeUnit.SECONDS))
            assertEquals(200, get.status)
            assertEquals(listOf("X-Reply" to "r-GET"), get.headers.map { it.name to it.value })
            assertEquals("answer to GET", get.body.decodeToString())

            val post = request("POST", "session-1", "application/json", "{\"a\":1}")
            assertEquals("POST t-POST session-1 application/json {\"a\":1}", seen.poll(5, TimeUnit.SECONDS))
            assertEquals(201, post.status)
            assertEquals(listOf("X-Reply" to "r-POST"), post.headers.map { it.name to it.value })
            assertEquals("answer to POST", post.body.decodeToString())

            val patch = request("PATCH", null, "text/plain", "b=2")
            assertEquals("PATCH t-PATCH null text/plain b=2", seen.poll(5, TimeUnit.SECONDS))
            assertEquals("answer to PATCH", patch.body.decodeToString())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun wsOpenEchoesTextBothWaysOnItsPort() {
        val received = LinkedBlockingQueue<String>()
        val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        // A daemon thread serves the single connection so a blocked read cannot keep the JVM
        // alive.
        thread(isDaemon = true) { server.accept().use { echoWebSocket(it.getInputStream(), it.getOutputStream(), received) } }
        try {
            val args = encode(OpenWSArgs.Companion.serializer(), OpenWSArgs(3, "ws://127.0.0.1:${server.localPort}/events", "session-2"))
            val opening = decode<WSOpeningReply>(WSOpeningReply.Companion.serializer(), CoreHarness.call(core, "ws_open", args))
            // The first socket of this core gets id 1, which is why the script below opens port
            // 'ws_#1'.
            assertEquals(101 to 1, opening.status to opening.socketId)
            // The handshake's X-Session-Id header is the first thing the server records.
            assertEquals("session-2", received.poll(5, TimeUnit.SECONDS))
            // The script listens before sending, so the echoed frame is caught; the non-ASCII é
            // checks UTF-8 in both directions.
            val echo = CoreHarness.eval(
                core, "new Promise(function (resolve) { var port = _ipc_port('ws_#1');" +
                    " port.listen(function (bytes) { resolve(_pb.str(bytes)); }); port.send(_pb.utf8('héllo')); })"
            )
            assertEquals("héllo", received.poll(5, TimeUnit.SECONDS))
            assertEquals("héllo", echo)
        } finally {
            server.close()
        }
    }

    // A minimal RFC 6455 server side: the opening handshake, then each text frame from the client goes back unmasked.
    private fun echoWebSocket(input: java.io.InputStream, output: java.io.OutputStream, received: LinkedBlockingQueue<String>) {
        val data = DataInputStream(input)
        // Reads header lines byte by byte until a blank line, mapping lower-cased names to trimmed
        // values; the request line has no colon and maps to itself.
        val head = generateSequence { generateSequence { data.read().takeIf { it != '\n'.code } }.map { it.toChar() }.joinToString("").trimEnd('\r') }
            .takeWhile { it.isNotEmpty() }.associate { it.substringBefore(':').lowercase() to it.substringAfter(':').trim() }
        received.add(head["x-session-id"].toString())
        // The accept value is the Base64 SHA-1 of the client's key joined to the fixed handshake
        // string.
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((head["sec-websocket-key"] + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        output.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        output.flush()
        while (true) {
            val opcode = data.readUnsignedByte() and 15
            // A 7-bit length of 126 means a 16-bit length follows; the 6-byte UTF-8 "héllo" fits
            // in 7 bits.
            val length = (data.readUnsignedByte() and 127).let { if (it == 126) data.readUnsignedShort() else it }
            val mask = ByteArray(4).also { data.readFully(it) }
            val payload = ByteArray(length).also { data.readFully(it) }
            // Client frames are masked: each byte is XORed with key byte i % 4.
            for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            // Any frame other than text, such as a close, ends the loop, and the use block then
            // closes the socket.
            if (opcode != 1) return
            received.add(payload.decodeToString())
            // 0x81 is a final text frame; the single length byte without the mask bit limits
            // echoes to 125 bytes.
            output.write(byteArrayOf(0x81.toByte(), payload.size.toByte()) + payload)
            output.flush()
        }
    }
}
