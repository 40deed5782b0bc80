/*
 * Suspends the calling coroutine for the number of milliseconds decoded from the protobuf
 * argument, then returns null to the caller.
 */
package app.jsengine.ops

import kotlinx.serialization.protobuf.ProtoBuf
import app.fileconnector.JsFunctionHandler
import kotlinx.coroutines.delay

class DelayRequest(kind: Int, name: String) : JsFunctionHandler(kind, name) {
    override suspend fun invokeWithData(data: ByteArray?): Any? {
        delay(ProtoBuf.Default.decodeFromByteArray(MillisArgs.serializer(), data!!).millis)
        return null
    }
}
