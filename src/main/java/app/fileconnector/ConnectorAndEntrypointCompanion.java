/*
 * Gives callers the singleton ConnectorAndEntrypointSerializer through the companion object.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class ConnectorAndEntrypointCompanion {
    public final KSerializer<ConnectorAndEntrypoint> serializer() {
        return ConnectorAndEntrypointSerializer.INSTANCE;
    }
}
