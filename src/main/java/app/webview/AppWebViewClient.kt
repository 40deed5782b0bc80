package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.connector.ClientResourceLoader

/**
 * Serves the pages of https://appDomain/ from the app's loader; any other address loads as usual.
 */
class AppWebViewClient(
    private val appDomain: String,
    private val loader: ClientResourceLoader
) : WebViewClient() {
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url
        if (url.scheme != "https" || url.host != appDomain) {
            return null
        }
        val path = url.path.let { if (it.isNullOrEmpty()) "/" else it }
        return loader(path) as WebResourceResponse?
    }
}
