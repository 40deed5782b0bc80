package app.webview

import android.net.Uri
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.connector.CoreCallback
import app.connector.TaskRunner
import app.fileconnector.InboundMessageHandler
import app.fileconnector.IpcChannel
import app.fileconnector.JsPort
import app.fileconnector.OutboundMessageHandler
import org.json.JSONArray

/**
 * Wires the page at origin to the core. When the page's setup script posts to `w3nIpc`, a message
 * channel is made: the page gets one end, and the other carries bytes between the page and
 * ipcToCore, as array buffers where the WebView supports them and as Base64 text otherwise. The
 * page also gets `w3nAndroid`, whose calls list an object path in the core and disconnect from it.
 */
class WebViewLauncher(
    webView: WebView,
    origin: Uri,
    ipcToCore: JsPort,
    listCoreObjPath: TaskRunner,
    disconnect: CoreCallback
) {
    init {
        webView.addJavascriptInterface(CoreCalls(listCoreObjPath, disconnect), "w3nAndroid")
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            val mode = if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_ARRAY_BUFFER)) 0 else 1
            WebViewCompat.addWebMessageListener(webView, "w3nIpc", setOf(origin.toString())) { view, _, _, isMainFrame, _ ->
                // Each page load asks once; a reloaded page gets a new channel.
                if (isMainFrame) {
                    val ports = WebViewCompat.createWebMessageChannel(view)
                    ports[0].setWebMessageCallback(InboundMessageHandler(IpcChannel(ipcToCore::send), mode))
                    ipcToCore.listener = OutboundMessageHandler(ports[0], mode)
                    val kind = if (mode == 0) "binary" else "base64"
                    WebViewCompat.postWebMessage(view, WebMessageCompat(kind, arrayOf(ports[1])), origin)
                }
            }
        } else {
            Log.e("w3n", "WebView has no web message listener, so $origin gets no IPC with the core")
        }
    }

    class CoreCalls(private val listCoreObjPath: TaskRunner, private val disconnect: CoreCallback) {
        /** Takes and gives JSON arrays of strings. */
        @JavascriptInterface
        fun listCoreObjPath(objPath: String): String {
            val path = JSONArray(objPath).let { json -> Array(json.length()) { json.getString(it) } }
            val names = listCoreObjPath.invoke(path) as Array<*>
            return JSONArray(names.toList()).toString()
        }

        @JavascriptInterface
        fun disconnectFromCore() {
            disconnect.invoke()
        }
    }
}
