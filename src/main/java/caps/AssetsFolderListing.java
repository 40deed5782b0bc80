/*
 * Wraps the list of folder entries returned by a folder listing. The items element is serialized
 * with a lazily built list serializer kept in childSerializers, and the serializer class reads it
 * at index 0.
 */
package caps;

import app.connector.ServiceFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.ArrayList;
import java.util.List;

public final class AssetsFolderListing {
    /**
     * Holds one Lazy per element. Its value is created by the ServiceFactory(4) initializer on the
     * first getValue call and reused afterwards.
     */
    public static final Lazy[] childSerializers;
    public static final AssetsFolderListingCompanion Companion = new AssetsFolderListingCompanion();
    public final List items;
    
    static {
        childSerializers = new Lazy[]{LazyKt.lazy(new ServiceFactory(4))};
    }
    
    /**
     * Deserialization path: bit 1 of seen marks items as present. Without it, a missing-field error
     * is thrown.
     */
    public AssetsFolderListing(final int seen, final List items) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AssetsFolderListingSerializer.INSTANCE.getDescriptor());
        }
        this.items = items;
    }
    
    /**
     * Direct construction with no seen check.
     */
    public AssetsFolderListing(final ArrayList items) {
        this.items = items;
    }
    
    @Override
    public final String toString() {
        return "AssetsFolderListing(items=" + this.items + ")";
    }
    
    @Override
    public final int hashCode() {
        // Needs non-null items and delegates to the list's own hash.
        return this.items.hashCode();
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AssetsFolderListing)) {
            return false;
        }
        final AssetsFolderListing assetsFolderListing = (AssetsFolderListing)o;
        return Intrinsics.areEqual(this.items, assetsFolderListing.items);
    }
}
