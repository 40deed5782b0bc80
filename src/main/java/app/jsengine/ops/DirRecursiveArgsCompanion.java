/*
 * Gives callers the shared DirRecursiveArgsSerializer instance through the companion object.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class DirRecursiveArgsCompanion {
    public final KSerializer<DirRecursiveArgs> serializer() {
        return DirRecursiveArgsSerializer.INSTANCE;
    }
}
