package caps;

import u2.KSerializer;

public final class OnlineStatusCompanion {
    public final KSerializer serializer() {
        return OnlineStatusSerializer.INSTANCE;
    }
}
