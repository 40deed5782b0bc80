/*
 * Returns the single shared serializer instance used for AppendFileArgs values.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class AppendFileArgsCompanion {
    public final KSerializer<AppendFileArgs> serializer() {
        return AppendFileArgsSerializer.INSTANCE;
    }
}
