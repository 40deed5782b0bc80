/*
 * Returns the single shared serializer instance used for TruncateFileArgs values.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class TruncateFileArgsCompanion {
    public final KSerializer<TruncateFileArgs> serializer() {
        return TruncateFileArgsSerializer.INSTANCE;
    }
}
