package app.fileconnector;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared serializer singleton for DataDirArgs.
 */
public final class DataDirArgsCompanion {

    public final KSerializer serializer() {
        return DataDirArgsSerializer.INSTANCE;
    }
}
