package app.connector

import app.quateren.CoreRunnerService

class CoreBinder(service: CoreRunnerService) : ServiceBinder(service) {

    suspend fun resolveConnector(
        appDomain: String?,
        memorizedConnectorId: String?,
        memorizedEntrypoint: String?
    ): AppLoader? {
        if (memorizedConnectorId != null) {
            // A memorized id without its entrypoint is rejected outright.
            if (memorizedEntrypoint == null) throw Error(
                "Memorized connector id $memorizedConnectorId should come with " + "expected entrypoint, but it isn't given"
            )

            // A still-running memorized connector is reused. Otherwise a new one is launched from
            // appDomain.
            val connector = service.jsrunner.getConnector(memorizedConnectorId)
            if (connector == null) {
                val launched = service.jsrunner.openConnector(appDomain)
                // On this path a null launch result throws instead of returning null.
                return AppLoader(service, launched!!)
            } else {
                return AppLoader(
                    service,
                    connector
                )
            }
        } else {
            // wait for the JS runner to be ready before launching a new connector
            service.jsrunner.awaitInit()
            val connector = service.jsrunner.openConnector(appDomain)
            // Null when no connector could be launched.
            return connector?.let { AppLoader(service, connector) }
        }
    }

}
