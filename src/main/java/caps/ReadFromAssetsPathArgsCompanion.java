package caps;

import u2.KSerializer;

public final class ReadFromAssetsPathArgsCompanion {
    public final KSerializer serializer() {
        return ReadFromAssetsPathArgsSerializer.INSTANCE;
    }
}
