/*
 * Holds one decoded path string; PathArgsSerializer builds it and SandboxedPathOp.resolveArgsPath
 * reads its path.
 */
package app.jsengine.ops;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PathArgs {
    public static final PathArgsCompanion Companion = new PathArgsCompanion();
    public final String path;

    /**
     * Bit 0 of seen marks path as decoded; seen 0 makes the constructor throw the missing-field
     * exception.
     */
    public PathArgs(int seen, String path) {
        // the only field is required
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PathArgsSerializer.INSTANCE.getDescriptor());
        }
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PathArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.path, ((PathArgs) other).path);
    }

    @Override
    public int hashCode() {
        // Dereferences path, so hashCode requires it to be non-null.
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        return "PathArgs(path=" + this.path + ")";
    }
}
