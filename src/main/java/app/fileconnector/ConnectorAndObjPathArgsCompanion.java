/*
 * Gives callers the singleton ConnectorAndObjPathArgsSerializer through the companion object.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class ConnectorAndObjPathArgsCompanion {
    public final KSerializer<ConnectorAndObjPathArgs> serializer() {
        return ConnectorAndObjPathArgsSerializer.INSTANCE;
    }
}
