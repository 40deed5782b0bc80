package caps;

import kotlinx.serialization.KSerializer;

public final class ComponentEntrypointArgsCompanion2 {
    public final KSerializer serializer() {
        return ComponentEntrypointArgsSerializer.INSTANCE;
    }
}
