/*
 * Gives callers the shared DataDirArgsSerializer instance.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class DataDirArgsCompanion {

    public final KSerializer<DataDirArgs> serializer() {
        return DataDirArgsSerializer.INSTANCE;
    }
}
