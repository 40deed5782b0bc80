/*
 * This activity shows the setup layout and starts a StartupTask on a main-thread coroutine scope.
 * In onCreate it checks the notification permission. Only when that permission is missing does it
 * register a result launcher and build a suspend lambda that asks for the permission, awaits the
 * answer through a CompletableDeferred and then unregisters. StartupTask receives that lambda, or
 * null when the permission is already granted. onDestroy unbinds coreSrvConn if it has been set.
 */
package app.quateren

import android.app.NotificationManager
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.connector.StartupTask
import app.util.AppUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitActivity : ComponentActivity() {
    /**
     * onDestroy unbinds this connection only when it is non-null.
     */
    var coreSrvConn: ServiceConnection? = null
    val scope = CoroutineScope(Dispatchers.Main)

    lateinit var notificationManager: NotificationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setup)

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // A permission request is prepared only when notifications aren't allowed yet
        val requestPermission = if (AppUtils.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            null
        } else {
            val permissionResult = CompletableDeferred<Boolean>()
            // The launcher is registered inside onCreate, because AndroidX requires registration
            // before the activity reaches STARTED.
            val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                permissionResult.complete(granted)
            }
            // Nothing is asked here; the lambda runs only when StartupTask invokes it, and finally
            // unregisters the launcher even if the await is cancelled.
            suspend {
                try {
                    launcher.launch("android.permission.POST_NOTIFICATIONS")
                    permissionResult.await()
                } finally {
                    launcher.unregister()
                }
            }
        }


        scope.launch {
            // The task runs with the launched coroutine as its scope.
            StartupTask(1, requestPermission, this@InitActivity).invoke(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onLowMemory() {
    }

    override fun onDestroy() {
        coreSrvConn?.also { connection ->
            unbindService(connection)
        }
        super.onDestroy()
    }


}
