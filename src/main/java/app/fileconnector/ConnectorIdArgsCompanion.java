package app.fileconnector;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared serializer singleton for ConnectorIdArgs.
 */
public final class ConnectorIdArgsCompanion {

    public final KSerializer serializer() {
        return ConnectorIdArgsSerializer.INSTANCE;
    }
}
