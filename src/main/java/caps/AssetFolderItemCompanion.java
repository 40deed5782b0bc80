/*
 * Hands out the one shared AssetFolderItemSerializer instance.
 */
package caps;

import kotlinx.serialization.KSerializer;

public final class AssetFolderItemCompanion {

    public final KSerializer<AssetFolderItem> serializer() {
        return AssetFolderItemSerializer.INSTANCE;
    }
}
