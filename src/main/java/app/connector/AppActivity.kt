/*
 * Reads the launch intent into appParams, binds the core service under the action "core-for-app"
 * and exposes the service's binder to subclasses as the Deferred core, which they await after
 * calling super.onCreate; onDestroy unbinds the same connection that onCreate stored.
 */
package app.connector

import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.quateren.CoreRunnerService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * An activity that shows one app. It binds the core service and finishes when the service goes
 * away.
 */
open class AppActivity : ComponentActivity() {
    class AppParams(
        @JvmField val appDomain: String,
        @JvmField val entrypoint: String?,
        @JvmField val instanceId: String?
    )

    lateinit var appParams: AppParams
    lateinit var core: Deferred<CoreBinder>
    private var coreSrvConn: ServiceConnection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "app-domain" extra is required: without it the !! throws here, before the service is
        // bound.
        appParams = AppParams(
            intent.getStringExtra("app-domain")!!,
            intent.getStringExtra("app-entrypoint"),
            intent.getStringExtra("app-instance-id")
        )
        val binder = CompletableDeferred<Binder>()
        val connection = CoreServiceConnection(binder, TaskRunner(0, this))
        bindService(Intent(this, CoreRunnerService::class.java).apply {
            action = "core-for-app"
        }, connection, 0)
        coreSrvConn = connection
        // core completes once the connection completes binder; the cast fails if the bound service
        // hands back a Binder of another type.
        core = lifecycleScope.async { binder.await() as CoreBinder }
    }

    override fun onDestroy() {
        coreSrvConn?.also { connection ->
            unbindService(connection)
        }
        super.onDestroy()
    }
}
