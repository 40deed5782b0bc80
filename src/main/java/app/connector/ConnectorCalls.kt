/*
 * Two suspend functions forward calls into the JS core over CoreBridge. Each encodes its arguments
 * with protobuf and wraps them with a fresh call id and a function name in
 * RequestWithinCallIntoJS. It then sends the bytes on bridge.sink and suspends until the paired
 * reply arrives, which it decodes. getFileSizeInAppCodeFS turns every failure and any negative
 * size into FileNotFoundException, while listObjPathInConnector lets failures reach its caller.
 */
package app.connector

import android.util.Log
import app.fileconnector.ConnectorAndObjPathArgs
import app.fileconnector.ConnectorAndPathArgs
import app.fileconnector.CoreBridge
import app.fileconnector.IntValue
import app.fileconnector.RequestWithinCallIntoJS
import app.fileconnector.StringArrayValue
import java.io.FileNotFoundException
import kotlinx.serialization.protobuf.ProtoBuf

suspend fun getFileSizeInAppCodeFS(
    bridge: CoreBridge,
    connectorId: String,
    path: String
): Int {
    // Anything thrown while encoding, sending, awaiting or decoding is caught here, so callers see
    // only FileNotFoundException.
    val size = try {
        val args = ConnectorAndPathArgs(connectorId, path)
        // each request into JS core gets its own id and a reply to wait for
        val (callId, reply) = bridge.allocateRequest()
        val argsInJS = ProtoBuf.Default.encodeToByteArray(ConnectorAndPathArgs.serializer(), args)
        val request = RequestWithinCallIntoJS(callId, "getFileSizeInAppCodeFS", argsInJS)
        bridge.sink.send(ProtoBuf.Default.encodeToByteArray(RequestWithinCallIntoJS.serializer(), request))
        ProtoBuf.Default.decodeFromByteArray(IntValue.serializer(), reply.await()).value
    } catch (e: Throwable) {
        Log.e(
            "w3",
            "getFileSizeInAppCodeFS call in path $path into app under connector $connectorId threw:\n${e.message}\n${e.stackTraceToString()}"
        )
        // The original exception is not chained, so its cause survives only in the log above.
        throw FileNotFoundException("File $path not found in app's code folder")
    }
    // A negative size from the core, such as -1, counts as a missing file, just like a failed
    // call.
    if (size < 0) {
        throw FileNotFoundException("File $path not found in app's code folder")
    }
    return size
}

/**
 * Nothing is caught here, so a failed send, await or decode reaches the caller unchanged.
 */
suspend fun listObjPathInConnector(
    bridge: CoreBridge,
    connectorId: String,
    paths: Array<String>,
): Array<String> {
    val args = ConnectorAndObjPathArgs(connectorId, paths)
    val (callId, reply) = bridge.allocateRequest()
    val argsInJS = ProtoBuf.Default.encodeToByteArray(ConnectorAndObjPathArgs.serializer(), args)
    val request = RequestWithinCallIntoJS(callId, "listObjPathInConnector", argsInJS)
    bridge.sink.send(ProtoBuf.Default.encodeToByteArray(RequestWithinCallIntoJS.serializer(), request))
    val replyBytes = reply.await()

    return ProtoBuf.Default.decodeFromByteArray(
        StringArrayValue.serializer(), replyBytes
    ).values
}
