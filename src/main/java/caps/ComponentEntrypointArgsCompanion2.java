package caps;

import u2.KSerializer;

public final class ComponentEntrypointArgsCompanion2 {
    public final KSerializer serializer() {
        return ComponentEntrypointArgsSerializer.INSTANCE;
    }
}
