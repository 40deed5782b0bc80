/*
 * Returns the single ConnectorIdArgsSerializer instance for callers using
 * ConnectorIdArgs.Companion.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class ConnectorIdArgsCompanion {

    public final KSerializer<ConnectorIdArgs> serializer() {
        return ConnectorIdArgsSerializer.INSTANCE;
    }
}
