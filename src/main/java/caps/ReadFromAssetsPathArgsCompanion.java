/*
 * Returns the shared ReadFromAssetsPathArgsSerializer for decoding asset-read arguments.
 */
package caps;

import kotlinx.serialization.KSerializer;

public final class ReadFromAssetsPathArgsCompanion {
    public final KSerializer<ReadFromAssetsPathArgs> serializer() {
        return ReadFromAssetsPathArgsSerializer.INSTANCE;
    }
}
