package app.connector

import androidx.activity.result.ActivityResultLauncher
import app.fileconnector.ConnectorHost
import kotlinx.coroutines.CompletableDeferred

/**
 * Tells the core that the component of connectorId closed.
 * Init is awaited first, so the core hears of it only once running.
 */
suspend fun notifyComponentClosed(host: ConnectorHost, connectorId: String) = run {
    host.awaitInit()
    host.core.coreBridge.onComponentClosedInAndroid(connectorId)
}


/**
 * The result is completed by the launcher's callback. The launcher is unregistered whether an
 * answer arrives or the wait is cancelled.
 */
suspend fun requestPermissions(
    launcher: ActivityResultLauncher<Array<String>>,
    permissions: ArrayList<String>,
    result: CompletableDeferred<Map<String, Boolean>>
): Map<String, Boolean> =
    try {
        launcher.launch(permissions.toTypedArray())
        result.await()
    } finally {
        launcher.unregister()
    }
