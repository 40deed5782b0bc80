package caps;

import kotlinx.serialization.KSerializer;

public final class ReadFromAssetsPathArgsCompanion {
    public final KSerializer serializer() {
        return ReadFromAssetsPathArgsSerializer.INSTANCE;
    }
}
