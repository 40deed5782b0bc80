/*
 * Decoded arguments that name an asset folder: a path plus the fromPacks flag that AssetsHandler
 * passes to AppUtils.bundledAppPath. The only constructor takes the mask of decoded fields, and
 * equality and hashing use both fields.
 */
package caps;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class AssetsPathArgs {
    public static final AssetsPathArgsCompanion Companion = new AssetsPathArgsCompanion();
    public final boolean fromPacks;
    public final String path;

    public AssetsPathArgs(final int seen, final String path, final boolean fromPacks) {
        // Both bits of mask 3 must be set, so seen 1 (only fromPacks decoded) fails.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, AssetsPathArgsSerializer.INSTANCE.getDescriptor());
        }
        this.fromPacks = fromPacks;
        this.path = path;
    }

    @Override
    public final String toString() {
        return "AssetsPathArgs(fromPacks=" + this.fromPacks + ", path=" + this.path + ")";
    }

    @Override
    public final int hashCode() {
        // Needs a non-null path. With fromPacks false (Boolean hash 1237), the result is 1237 * 31
        // + path.hashCode().
        return Boolean.hashCode(this.fromPacks) * 31 + this.path.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AssetsPathArgs)) {
            return false;
        }
        final AssetsPathArgs assetsPathArgs = (AssetsPathArgs)o;
        return this.fromPacks == assetsPathArgs.fromPacks && Intrinsics.areEqual(this.path, assetsPathArgs.path);
    }
}
