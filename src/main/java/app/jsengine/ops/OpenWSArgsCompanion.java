/*
 * Returns the shared OpenWSArgsSerializer instance for OpenWSArgs through the companion.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class OpenWSArgsCompanion {
    public final KSerializer<OpenWSArgs> serializer() {
        return OpenWSArgsSerializer.INSTANCE;
    }
}
