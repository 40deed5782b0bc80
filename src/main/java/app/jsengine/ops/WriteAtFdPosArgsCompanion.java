/*
 * Returns the single shared serializer instance used for WriteAtFdPosArgs values.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class WriteAtFdPosArgsCompanion {
    public final KSerializer<WriteAtFdPosArgs> serializer() {
        return WriteAtFdPosArgsSerializer.INSTANCE;
    }
}
