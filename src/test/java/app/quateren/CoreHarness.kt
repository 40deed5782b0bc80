package app.quateren

import android.util.Base64
import app.fileconnector.PsCoreEngine
import hosts.KeyStoreHost
import hosts.SandboxHost
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.protobuf.ProtoBuf
import kotlinx.coroutines.withTimeout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** Starts CoreRunnerService on the stand-in sandbox and talks to its core the way the core's own code does. */
object CoreHarness {
    fun startService(): CoreRunnerService {
        SandboxHost.install(RuntimeEnvironment.getApplication())
        KeyStoreHost.install()
        return Robolectric.buildService(CoreRunnerService::class.java).create().get()
    }

    fun startCore(service: CoreRunnerService = startService()): PsCoreEngine {
        runBlocking { withTimeout(30_000) { service.jsrunner.awaitInit() } }
        return service.jsrunner.core
    }

    /** Evaluates JavaScript in the core isolate; a Promise is awaited. */
    fun eval(core: PsCoreEngine, js: String): String = core.isolate.evaluateJavaScriptAsync(js).get(30, TimeUnit.SECONDS)

    fun bytes(data: ByteArray): String = "new Uint8Array([" + data.joinToString(",") { (it.toInt() and 255).toString() } + "])"

    /** Calls an Android function from the core through its port and gives back the reply's `res`. */
    fun call(core: PsCoreEngine, fnName: String, args: ByteArray): ByteArray = Base64.decode(
        eval(core, "_ipc_call('$fnName', ${bytes(args)}).then(function (res) { return _pb.base64(res); })"),
        Base64.DEFAULT
    )

    @Suppress("UNCHECKED_CAST")
    fun <T> encode(serializer: Any, value: T): ByteArray = ProtoBuf.encodeToByteArray(serializer as KSerializer<T>, value)

    @Suppress("UNCHECKED_CAST")
    fun <T> decode(serializer: Any, bytes: ByteArray): T = ProtoBuf.decodeFromByteArray(serializer as KSerializer<T>, bytes)

    /** Calls a function from the core and gives back the error its reply carries, or null. */
    fun callError(core: PsCoreEngine, fnName: String, args: ByteArray): String? = eval(
        core, "_ipc_call('$fnName', ${bytes(args)}).then(function () { return ''; }, function (e) { return 'E:' + e.message; })"
    ).let { if (it.startsWith("E:")) it.substring(2) else null }
}
