/*
 * Hands out the shared ComponentEntrypointArgsSerializer instance used to encode and decode
 * ComponentEntrypointArgs.
 */
package caps;

import kotlinx.serialization.KSerializer;

public final class ComponentEntrypointArgsCompanion {

    public final KSerializer<ComponentEntrypointArgs> serializer() {
        return ComponentEntrypointArgsSerializer.INSTANCE;
    }
}
