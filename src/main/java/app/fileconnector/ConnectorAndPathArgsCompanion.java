/*
 * Returns the single shared ConnectorAndPathArgsSerializer instance as the serializer for
 * ConnectorAndPathArgs.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class ConnectorAndPathArgsCompanion {
    public final KSerializer<ConnectorAndPathArgs> serializer() {
        return ConnectorAndPathArgsSerializer.INSTANCE;
    }
}
