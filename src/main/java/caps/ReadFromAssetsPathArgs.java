/*
 * Holds decoded arguments for reading bytes from an asset path: whether to read from packs, the
 * path, and optional start and end offsets. The serializer builds it through the mask-taking
 * constructor, which insists that all four elements appeared even though start and end may be
 * null. hashCode and equals treat null offsets as ordinary values.
 */
package caps;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ReadFromAssetsPathArgs {
    public static final ReadFromAssetsPathArgsCompanion Companion = new ReadFromAssetsPathArgsCompanion();
    public final boolean fromPacks;
    /**
     * Null is a valid decoded value here. It is distinct from the element being absent, which the
     * constructor rejects.
     */
    public final Long start;
    public final String path;
    public final Long end;

    @Override
    public final String toString() {
        return "ReadFromAssetsPathArgs(fromPacks=" + this.fromPacks + ", path=" + this.path + ", start=" + this.start + ", end=" + this.end + ")";
    }

    @Override
    public final int hashCode() {
        // A null offset adds 0 to the hash, the same as an offset of 0L, so those two hash alike
        // while equals still tells them apart.
        return (((((Boolean.hashCode(this.fromPacks) * 31) + this.path.hashCode()) * 31) + (this.start == null ? 0 : this.start.hashCode())) * 31) + (this.end == null ? 0 : this.end.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadFromAssetsPathArgs)) {
            return false;
        }
        ReadFromAssetsPathArgs readFromAssetsPathArgs = (ReadFromAssetsPathArgs) obj;
        return this.fromPacks == readFromAssetsPathArgs.fromPacks && Intrinsics.areEqual(this.path, readFromAssetsPathArgs.path) && Intrinsics.areEqual(this.start, readFromAssetsPathArgs.start) && Intrinsics.areEqual(this.end, readFromAssetsPathArgs.end);
    }

    public ReadFromAssetsPathArgs(int seen, boolean fromPacks, String path, Long start, Long end) {
        // all four fields are required
        if (15 != (seen & 15)) {
            // With seen = 7 (end missing), 7 & 15 = 7 differs from 15, so construction stops with
            // a missing-field exception.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, ReadFromAssetsPathArgsSerializer.INSTANCE.getDescriptor());
        }
        this.fromPacks = fromPacks;
        this.path = path;
        this.start = start;
        this.end = end;
    }
}
