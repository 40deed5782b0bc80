/*
 * Runs one of four startup jobs as a suspend function, chosen by kind, and casts the two untyped
 * parameters to whatever that kind needs. Kind 0 opens an app domain in a new task after a short
 * delay. Kind 1 asks permission, then starts and binds the core service and hands off to the
 * launcher. Kind 2 sends a URL to the JS side as a processURL request and waits for the reply. Any
 * other kind passes the signed user id to a ServiceActions callback.
 */
package app.connector

import android.content.Intent
import android.os.Binder
import app.fileconnector.ConnectorHost
import app.fileconnector.RequestWithinCallIntoJS
import app.fileconnector.UrlArgs
import app.quateren.CoreRunnerService
import app.quateren.InitActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.future.asCompletableFuture
import kotlinx.coroutines.launch
import kotlinx.serialization.protobuf.ProtoBuf

class StartupTask(val kind: Int, val p1: Any?, val p2: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The casts in each branch throw ClassCastException if p1 or p2 do not match what that
        // kind expects.
        if (kind == 0) {
            val service = p1 as CoreRunnerService
            val appDomain = p2 as String
            // schedule new app launch -- get the activity out of the way
            delay(100)
            val context = service.applicationContext
            // NEW_TASK together with MULTIPLE_TASK makes each launch open a separate task, even
            // when a task for that activity class already exists.
            val intent = Intent(context, AppIntents.activityClassFor(appDomain))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                .setAction(Intent.ACTION_MAIN)
                .putExtra("app-domain", appDomain)
            context.startActivity(intent)
        } else if (kind == 1) {
            val activity = p2 as InitActivity
            val requestPermission = p1 as (suspend () -> Boolean)?
            val granted = requestPermission?.invoke() ?: true
            if (granted) {
                notifications.CoreNotifications.setUpNotifications(activity.applicationContext, activity.notificationManager)
                val context = activity.applicationContext
                context.startForegroundService(Intent(context, CoreRunnerService::class.java).apply {
                    action = "init-core-start"
                })
                val listener = TaskRunner(1, activity)
                val binder = CompletableDeferred<Binder>()
                val coreSrvConn = CoreServiceConnection(binder, listener)
                // With flags 0, bindService does not create the service itself, and that is why
                // startForegroundService is called just before it.
                activity.bindService(Intent(activity, CoreRunnerService::class.java).apply {
                    action = "core-for-init"
                }, coreSrvConn, 0)
                activity.coreSrvConn = coreSrvConn
                activity.scope.launch {
                    // This waits until onServiceConnected completes the deferred, and the cast
                    // assumes the bound service hands back a CoreBinder.
                    val coreBinder = binder.await() as CoreBinder
                    coreBinder.service.jsrunner.awaitInit()
                    // A missing intent is replaced by an empty-action Intent, and the value is
                    // cloned so that later changes to the activity's intent do not reach the
                    // stored copy.
                    coreBinder.service.startupIntent = (activity.intent ?: Intent().apply { action = "" }).clone() as Intent
                    activity.startActivity(Intent(activity, Launcher::class.java).apply {
                        action = "init-core"
                    })
                    activity.finishAndRemoveTask()
                }
            } else {
                activity.finishAndRemoveTask()
            }
        } else if (kind == 2) {
            val connector = p1 as ConnectorHost
            connector.awaitInit()
            val bridge = connector.core.coreBridge
            val url = p2 as String
            val urlArgs = UrlArgs(url)
            // callId pairs the request with its reply deferred, and both the URL arguments and the
            // request envelope are protobuf-encoded.
            val (callId, reply) = bridge.allocateRequest()
            val codec = ProtoBuf.Default
            val argBytes = codec.encodeToByteArray(UrlArgs.serializer(), urlArgs)
            val request = RequestWithinCallIntoJS(callId, "processURL", argBytes)
            val requestBytes = codec.encodeToByteArray(RequestWithinCallIntoJS.serializer(), request)
            bridge.sink.send(requestBytes)
            // get() blocks the calling thread until the reply completes, instead of suspending.
            reply.asCompletableFuture().get()
        } else {
            val connector = p1 as ConnectorHost
            connector.awaitInit()
            val core = connector.core
            val userId = core.coreBridge.getSignedUserIdEventually()
            (p2 as ServiceActions).invoke(userId)
        }
    }
}
