/*
 * Returns the shared WSOpeningReplySerializer instance so callers can encode or decode
 * WSOpeningReply.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class WSOpeningReplyCompanion {
    public final KSerializer<WSOpeningReply> serializer() {
        return WSOpeningReplySerializer.INSTANCE;
    }
}
