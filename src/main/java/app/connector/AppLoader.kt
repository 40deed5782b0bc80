/*
 * Builds the web side of an app connection: it picks a setup script by domain, chooses where the
 * page's resources come from, and wires a WebView to them. attachView first calls resourceLoader,
 * which asks the service's jsrunner whether the app is bundled; a bundled app is served from the
 * APK assets, and any other from a JsResourceLoader. attachView then sets the WebView's clients
 * and launcher and returns a WebTask for the caller to run.
 */
package app.connector

import android.net.Uri
import android.webkit.WebView
import app.fileconnector.ActivityConnection
import app.fileconnector.WebTask
import app.quateren.CoreRunnerService
import app.webview.AppChromeClient
import app.webview.AppWebViewClient
import app.webview.WebViewLauncher

class AppLoader(val service: CoreRunnerService, val connection: ActivityConnection) {
    val appDomain = connection.appDomain
    @JvmField
    val connectorId = connection.connectorId
    @JvmField
    val scriptPath = if (appDomain == "startup.app.quateren.io") {
        "/setup-w3n-for-startup.bundle.js"
    } else "/setup-w3n.bundle.js"

    suspend fun attachView(webView: WebView, fragment: String?): WebTask {
        val resources = resourceLoader()
        val listCoreObjPath = TaskRunner(6, connection)

        // A fragment is appended after '#', so entrypoint "/index.html" with fragment "x" gives
        // "/index.html#x"; a null fragment leaves the entrypoint unchanged.
        val fullUrlTail = if (fragment != null) {
            "${connection.entrypoint}#$fragment"
        } else connection.entrypoint

        val domain = connection.appDomain
        val ipcToCore = connection.ipcToCore
        val disconnect = CoreCallback(3, connection)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = AppWebViewClient(domain, resources)
        WebViewLauncher(webView, Uri.parse("https://" + domain), ipcToCore, listCoreObjPath, disconnect)
        webView.webChromeClient = AppChromeClient(domain)
        return WebTask(webView, domain, fullUrlTail)
    }

    suspend fun resourceLoader(): ClientResourceLoader {
        val isBundled = service.jsrunner.launchConnector(appDomain)
        if (isBundled) {
            // bundled app: assets folder named by the reversed domain
            val hostParts = appDomain.split(".").reversed()

            // Example: "startup.app.quateren.io" maps to
            // "bundled-apps/io.quateren.app.startup".
            val folderPath = "bundled-apps/" + hostParts.joinToString(".")
            val files = service.assets.list(folderPath)
            // A null or empty asset listing means the folder is absent, so the launch fails
            // instead of serving nothing.
            if (files.isNullOrEmpty()) throw Error("No bundled app $appDomain -- missing $folderPath in assets")

            val appResources = AssetResourceLoader(
                service, "$folderPath/app", this, "scripts-webview$scriptPath"
            )
            return appResources
        } else {
            return JsResourceLoader(service, this, "scripts-webview$scriptPath")
        }
    }
}
