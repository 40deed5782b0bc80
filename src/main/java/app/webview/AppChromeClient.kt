/*
 * Writes each page console message to the debug log, tagged with the app domain, the source and
 * the line number, and marks it as handled.
 */
package app.webview

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/** Logs the page's console under the app's domain. */
class AppChromeClient(private val appDomain: String) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d("w3n", "$appDomain console: ${consoleMessage.message()} (${consoleMessage.sourceId()}:${consoleMessage.lineNumber()})")
        return true
    }
}
