package app.connector

import android.os.Binder
import app.quateren.CoreRunnerService

class CoreBinder(private val service: CoreRunnerService) : Binder() {

    suspend fun resolveConnector(
        config: String?,
        memorizedConnectorId: String?,
        memorizedEntrypoint: String?
    ): BaseConnection? {
        if (memorizedConnectorId != null) {
            // A memorized id without its entrypoint is rejected outright.
            if (memorizedEntrypoint == null) throw Error(
                "Memorized connector id $memorizedConnectorId should come with " + "expected entrypoint, but it isn't given"
            )

            // A still-running memorized connector is reused. Otherwise a new one is launched from
            // config.
            val connector = service.jsrunner.getConnector(memorizedConnectorId)
            if (connector == null) {
                val connectorData = service.jsrunner.launchConnector(config)
                // On this path a null launch result throws instead of returning null.
                return BaseConnection(service, connectorData!!)
            } else {
                return BaseConnection(
                    service,
                    connector
                )
            }
        } else {
            // wait for the JS runner to be ready before launching a new connector
            service.jsrunner.awaitInit()
            val connector = service.jsrunner.launchConnector(config)
            // Null when no connector could be launched.
            return connector?.let { BaseConnection(service, connector) }
        }
    }

}
