package app.webview

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.connector.AppLoader
import app.quateren.CoreHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppWebViewClientTest {
    private val service = CoreHarness.startService()

    /** The WebViewClient that AppLoader sets up for an app opened through the core. */
    private fun clientFor(appDomain: String): AppWebViewClient = runBlocking {
        val loader = AppLoader(service, service.jsrunner.openConnector(appDomain)!!)
        AppWebViewClient(appDomain, loader.resourceLoader())
    }

    private fun AppWebViewClient.get(url: String) = shouldInterceptRequest(WebView(service), object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    private fun text(url: String, client: AppWebViewClient) = client.get(url)!!.data.readBytes().decodeToString()

    private fun asset(path: String) = service.assets.open(path).readBytes().decodeToString()

    @Test
    fun bundledAppIsServedFromItsAssetsWithItsSetupScript() {
        val client = clientFor("startup.app.quateren.io")
        val page = client.get("https://startup.app.quateren.io/index.html")!!
        assertEquals("text/html", page.mimeType)
        assertEquals(asset("bundled-apps/io.quateren.app.startup/app/index.html"), page.data.readBytes().decodeToString())
        assertEquals(asset("scripts-webview/setup-w3n-for-startup.bundle.js"),
            text("https://startup.app.quateren.io/setup-w3n-for-startup.bundle.js", client))
        assertNull(client.get("https://startup.app.quateren.io/missing.js")!!.data)
        assertNull(client.get("https://elsewhere.example/index.html"))
    }

    @Test
    fun appThatIsNotBundledIsServedFromTheCoresAppCode() {
        val client = clientFor("notes.app.example.io")
        assertEquals(asset("bundled-app-packs/io.example.app.notes/app/component.js"),
            text("https://notes.app.example.io/component.js", client))
        assertEquals(asset("scripts-webview/setup-w3n.bundle.js"), text("https://notes.app.example.io/setup-w3n.bundle.js", client))
        assertNull(client.get("https://notes.app.example.io/missing.js")!!.data)
    }
}
