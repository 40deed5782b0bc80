package caps;

import kotlinx.serialization.KSerializer;

public final class OnlineStatusCompanion {
    public final KSerializer serializer() {
        return OnlineStatusSerializer.INSTANCE;
    }
}
