/*
 * Decides, once the core service is bound, whether an activity should show its app or hand off to
 * another one, then loads the app into the activity's WebView. run invokes the optional callback,
 * then awaits the core binder. With no user id, only startup and launcher may open. A signed-in
 * user who opens startup is sent to the launcher, and a launch with no instance id focuses an open
 * activity connection of the same domain. Otherwise it resolves a loader, stores it on the
 * activity and attaches the WebView, and any failure closes the activity.
 */
package app.connector

import android.util.Log
import android.webkit.WebView
import app.fileconnector.ActivityConnection
import app.fileconnector.BaseConnection
import app.quateren.R
import kotlinx.coroutines.Deferred

class SetupActivityTask(
    final val callback: (suspend () -> Unit)?,
    final val coreHandle: Deferred<CoreBinder>,
    final val appDomain: String,
    final val activity: SetupActivity,
    final val instanceId: String?,
    final val entrypoint: String?,
    final val urlTail: String?
) {
    suspend fun run() {
        callback?.invoke()
        val coreBinder = coreHandle.await()
        val service = coreBinder.service
        val userId = service.userId
        // With userId unset, any app other than startup or launcher is stored as pendingDomain,
        // and startup opens in its place.
        if (userId == null) {
            // Each redirect below starts the target from the application context, finishes this
            // task and returns before any loader is created.
            if (appDomain !in setOf("startup.app.quateren.io", "launcher.app.quateren.io")) {
                service.pendingDomain = appDomain
                val context = service.applicationContext
                val launchIntent = AppIntents.intentFor(context, null,
                    "startup.app.quateren.io", null)
                context.startActivity(launchIntent)
                activity.finishAndRemoveTask()
                return
            }
        } else if (appDomain == "startup.app.quateren.io") {
            val context = service.applicationContext
            val launchIntent = AppIntents.intentFor(context, null,
                "launcher.app.quateren.io", null)
            context.startActivity(launchIntent)
            activity.finishAndRemoveTask()
            return
        } else if (instanceId == null) {
            // reuse an existing instance
            val found = ArrayList<BaseConnection>()
            service.jsrunner.router.connections.forEach { _, conn ->
                if (conn.appDomain == appDomain) found.add(conn)
            }
            val matching = if (found.isEmpty()) null else found
            if (matching != null && matching.isNotEmpty()) {
                // Only an ActivityConnection is focused; if the domain has only other kinds of
                // connections, the code falls through and opens a new instance.
                for (conn in matching) {
                    if (conn is ActivityConnection) {
                        Log.d("w3n", "JSRunner.findAndFocusOpenAppInstance ${conn.appDomain}, ${conn.entrypoint}, ${conn.connectorId} ")
                        conn.onFocus()
                        activity.finishAndRemoveTask()
                        return
                    }
                }
            }
        }

        try {
            // launch from bundle vs remote
            val loader = coreBinder.resolveConnector(
                appDomain, instanceId, entrypoint)
            // A null loader means the connector could not be resolved, so the code first awaits
            // the service's loadAction, if one is set, and then sends the user to the launcher.
            if (loader == null) {
                service.loadAction?.await()
                val context = activity.applicationContext
                val launchIntent = AppIntents.intentFor(context, null,
                    "launcher.app.quateren.io", null)
                context.startActivity(launchIntent)
                activity.finishAndRemoveTask()
                return
            }
            activity.loader = loader
            val connection = activity.ensureLoader().connection
            // Both targets point at this activity and differ only in the second argument.
            connection.activeTarget = ActivityAction(activity, 0)
            connection.focusedTarget = ActivityAction(activity, 1)
            activity.setContentView(R.layout.work_screen)
            val webView = activity.findViewById<WebView>(R.id.launch_webview)!!
            SetupActivity.configureWebView(webView, activity)
            webView.settings.mediaPlaybackRequiresUserGesture = false

            // urlTail becomes the URL fragment inside attachView, and connected is set to true
            // only after the returned task runs without throwing.
            val task = activity.ensureLoader().attachView(webView, urlTail)
            task()
            activity.ensureLoader().connection.connected.set(true)
        } catch (e: Throwable) {
            // Any throwable from resolving, layout or WebView setup is logged with its stack
            // trace, and the activity is finished.
            Log.e("w3n", "Fail to setup activity for $appDomain:\n${e.message}\n${e.stackTraceToString()}")
            activity.finishAndRemoveTask()
        }
    }
}
