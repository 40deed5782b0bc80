/*
 * Immutable entry of an asset folder listing that pairs a name with a folder flag. Equality and
 * hashing use both fields, and the companion gives the serializer that builds instances through
 * the bitmask constructor.
 */
package caps;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class AssetFolderItem {
    public static final AssetFolderItemCompanion Companion = new AssetFolderItemCompanion();
    /**
     * True when the listing could not open the entry as a file.
     */
    public final boolean isFolder;
    public final String name;
    
    /**
     * Used by the serializer. seen must carry both field bits (mask 3); otherwise a missing-field
     * error is thrown and no field is assigned.
     */
    public AssetFolderItem(final int seen, final String name, final boolean isFolder) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, AssetFolderItemSerializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        this.isFolder = isFolder;
    }
    
    /**
     * Direct construction skips the seen check, so both values are taken as given.
     */
    public AssetFolderItem(final String name, final boolean isFolder) {
        this.name = name;
        this.isFolder = isFolder;
    }
    
    @Override
    public final String toString() {
        return "AssetFolderItem(name=" + this.name + ", isFolder=" + this.isFolder + ")";
    }
    
    @Override
    public final int hashCode() {
        // Needs a non-null name. For name "a" (hash 97) and isFolder true (Boolean hash 1231), the
        // result is 97 * 31 + 1231 = 4238.
        return this.name.hashCode() * 31 + Boolean.hashCode(this.isFolder);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AssetFolderItem)) {
            return false;
        }
        final AssetFolderItem assetFolderItem = (AssetFolderItem)o;
        // Names are compared with a null-tolerant equality.
        return Intrinsics.areEqual(this.name, assetFolderItem.name) && this.isFolder == assetFolderItem.isFolder;
    }
}
