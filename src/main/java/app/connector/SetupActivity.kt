package app.connector

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The app activity: resolves the app's connector through the core and loads the app into its
 * WebView. When it goes away, its connector is disconnected.
 */
class SetupActivity : AppActivity() {
    lateinit var loader: AppLoader

    fun ensureLoader(): AppLoader = loader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = appParams
        val urlTail = intent.getStringExtra("app-url-hash")
        lifecycleScope.launch {
            SetupActivityTask(null, core, params.appDomain, this@SetupActivity,
                params.instanceId, params.entrypoint, urlTail).run()
        }
    }

    override fun onDestroy() {
        if (::loader.isInitialized) {
            val connection = loader.connection
            // disconnect waits for the core, so it runs off the main thread.
            loader.service.jsrunner.scope.launch { connection.disconnect() }
        }
        super.onDestroy()
    }

    companion object {
        /** Back goes back in the page's history first. */
        @JvmStatic
        fun configureWebView(webView: WebView, activity: SetupActivity) {
            webView.settings.domStorageEnabled = true
            activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        isEnabled = false
                        activity.onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            })
        }
    }
}
