package app.quateren

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.ConnectivityManager
import android.os.IBinder
import app.connector.CoreBinder
import app.connector.NetworkTracker
import app.connector.ServiceActions
import app.connector.ServiceHandlers
import app.connector.StartupTask
import app.fileconnector.ConnectorHost
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notifications.CoreNotifications

/**
 * Foreground service that owns the JS core. It keeps the signed-in user, the app asked for
 * before sign-in, and the start intent that Launcher routes.
 */
class CoreRunnerService : Service() {
    lateinit var jsrunner: ConnectorHost
    lateinit var notifications: NotificationManager

    /** Null until the core reports a signed-in user. */
    @JvmField
    var userId: String? = null
    @JvmField
    var pendingJob: Job? = null
    /** Domain of an app asked for before sign-in, launched once a user signs in. */
    @JvmField
    var pendingDomain: String? = null
    @JvmField
    var binder: CoreBinder? = null
    @JvmField
    val networkTracker = NetworkTracker()
    @JvmField
    var startupIntent: Intent? = null
    @JvmField
    var loadAction: Deferred<*>? = null

    override fun onCreate() {
        super.onCreate()
        notifications = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        CoreNotifications.setUpNotifications(this, notifications)
        startForeground(1, buildNotification())
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(networkTracker)
        jsrunner = ConnectorHost(this, ServiceHandlers(this))
        // Waits for a user to sign in, then records the user and opens any pending app.
        jsrunner.scope.launch(block = StartupTask(3, jsrunner, ServiceActions(this, 0)))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder {
        // One binder serves every binding, so the closer set by Launcher stays reachable.
        return binder ?: CoreBinder(this).also { binder = it }
    }

    override fun onDestroy() {
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkTracker)
        super.onDestroy()
    }

    fun buildNotification(): Notification {
        val text = if (userId == null) "Not signed in" else "Signed in as $userId"
        return Notification.Builder(this, CoreNotifications.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_sync_noanim)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setContentText(text)
            .setOngoing(true)
            .build()
    }
}
