/*
 * Hands out the one shared AssetsFolderListingSerializer instance.
 */
package caps;

import kotlinx.serialization.KSerializer;

public final class AssetsFolderListingCompanion {

    public final KSerializer<AssetsFolderListing> serializer() {
        return AssetsFolderListingSerializer.INSTANCE;
    }
}
