/*
 * Returns the shared MillisArgsSerializer instance for MillisArgs through the companion.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class MillisArgsCompanion {
    public final KSerializer<MillisArgs> serializer() {
        return MillisArgsSerializer.INSTANCE;
    }
}
