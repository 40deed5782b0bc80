package app.fileconnector

import android.content.Context
import android.content.res.AssetManager
import androidx.javascriptengine.JavaScriptSandbox
import app.connector.AssetUtils
import app.connector.ConnectorCallCoroutine
import app.connector.ServiceCallbacks
import app.connector.ServiceHandlers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import webview.compat.WebViewCompatHolder
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

/**
 * Connector host: runs [SandboxConnectTask] on a background executor to set up the
 * sandbox core and routes connector lifecycle through [router].
 */
public class ConnectorHost(context: Context?, handlers: ServiceHandlers) {
    /** Application assets. */
    @JvmField
    public val assets: AssetManager = context!!.assets

    @JvmField
    public var jsBox: JavaScriptSandbox? = null
    public lateinit var core: PsCoreEngine
    public lateinit var jsHas: JsHas

    /** Awaited by [awaitInit]; nothing is awaited when it is null. */
    @JvmField
    public var initJob: CompletableDeferred<Unit>? = CompletableDeferred()
    @JvmField
    public val executor: ThreadPoolExecutor =
        Executors.newCachedThreadPool() as ThreadPoolExecutor

    @JvmField
    public val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Default)

    /** Routes connector lifecycle. */
    @JvmField
    public val router: WebViewCompatHolder = WebViewCompatHolder(this)

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so this task
        // starts before hostCallbacks below is assigned.
        val task = SandboxConnectTask(this, context, handlers)
        executor.execute { runCatching(task::run).onFailure { initJob?.completeExceptionally(it) } }
    }

    @JvmField
    public val hostCallbacks: ServiceCallbacks = ServiceCallbacks(2, this)

    public fun getConnector(connectorId: String): ActivityConnection? {
        val connector = (router.first as ConcurrentHashMap<*, *>)[connectorId]
        // A missing id, or an entry that is not an ActivityConnection, gives null.
        return if(connector is ActivityConnection) connector else null
    }

    /** True if [appDomain] resolves to a bundled (locally available) app. */
    public suspend fun launchConnector(appDomain: String?): Boolean {
        // Waits on initJob before the lateinit core is read.
        awaitInit()
        return core.coreBridge.isBundledApp(appDomain)
    }
    /**
     * Launches the app for [appDomain] and returns its [ActivityConnection], or null
     * when the core answers "proceed-to-launcher".
     */
    public suspend fun openConnector(appDomain: String?): ActivityConnection? {
        awaitInit()
        val launched = core.coreBridge.launchAppFromAndroid(appDomain)
        val connectorId = launched.connectorId
        val entrypoint = launched.entrypoint
        // Checked before registerConnector, so no connector is ever registered for
        // "proceed-to-launcher".
        if (connectorId == "proceed-to-launcher") return null
        router.registerConnector(connectorId, appDomain, entrypoint)
        // Throws NullPointerException if connectorId is null or the router does not hold an
        // ActivityConnection under it.
        return getConnector(connectorId!!)!!
    }

    public fun openFile(connectorId: String, path: String): AppCodeFileInputStream {
        val bridge = core.coreBridge
        // Blocks the calling thread until the core call returns; its result must be a Number and
        // is used as the size.
        val size = (AssetUtils.runBlocking(
            bridge.scope,
            ConnectorCallCoroutine(bridge, connectorId, path, null, 1)
        ) as Number).toInt()
        try {
            return AppCodeFileInputStream(size, ReadFileBytesCallback(bridge, connectorId, path))
        } catch (t: Throwable) {
            // Any failure while building the stream surfaces as FileNotFoundException, keeping
            // only the message.
            throw FileNotFoundException(t.message)
        }
    }

    public suspend fun awaitInit() {
        initJob?.await()
    }
}
