/*
 * Returns the shared OnlineStatusSerializer that encodes connectivity replies.
 */
package caps;

import kotlinx.serialization.KSerializer;

public final class OnlineStatusCompanion {
    public final KSerializer<OnlineStatus> serializer() {
        return OnlineStatusSerializer.INSTANCE;
    }
}
