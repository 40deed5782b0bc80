package app.connector

import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.quateren.CoreRunnerService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async

/**
 * Started by InitActivity once the core is up: routes the kept start intent to the startup or
 * launcher app, or hands its link to the core.
 */
class Launcher : ComponentActivity() {
    lateinit var core: CoreBinder
    private var coreSrvConn: ServiceConnection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binder = CompletableDeferred<Binder>()
        val connection = CoreServiceConnection(binder) { finishAndRemoveTask() }
        bindService(Intent(this, CoreRunnerService::class.java).apply {
            action = "core-for-init"
        }, connection, 0)
        coreSrvConn = connection
        startup(lifecycleScope.async { binder.await() as CoreBinder })
    }

    override fun onDestroy() {
        coreSrvConn?.also { connection ->
            unbindService(connection)
        }
        super.onDestroy()
    }
}
