/*
 * Returns the single shared serializer instance used for Reply values.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class ReplyCompanion {
    public final KSerializer<Reply> serializer() {
        return ReplySerializer.INSTANCE;
    }
}
