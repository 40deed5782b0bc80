/*
 * Hands out the one shared AssetsPathArgsSerializer instance.
 */
package caps;

import kotlinx.serialization.KSerializer;

public final class AssetsPathArgsCompanion {

    public final KSerializer<AssetsPathArgs> serializer() {
        return AssetsPathArgsSerializer.INSTANCE;
    }
}
