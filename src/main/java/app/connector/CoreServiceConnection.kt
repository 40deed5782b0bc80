/*
 * Adapts Android's ServiceConnection to coroutines: connecting completes the given deferred with
 * the service's Binder, and disconnecting passes the component name to the optional listener.
 */
package app.connector

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import kotlinx.coroutines.CompletableDeferred

class CoreServiceConnection(
    private val binder: CompletableDeferred<Binder>,
    private val listener: ((ComponentName?) -> Any?)?
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binder.complete(service as Binder)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        listener?.invoke(name)
    }
}
