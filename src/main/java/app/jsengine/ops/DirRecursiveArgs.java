/*
 * Holds the decoded arguments of an operation that takes a path and a recursive flag;
 * DirRecursiveArgsSerializer builds it and reports which fields arrived.
 */
package app.jsengine.ops;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DirRecursiveArgs {
    public static final DirRecursiveArgsCompanion Companion = new DirRecursiveArgsCompanion();
    public final String path;
    public final boolean recursive;

    /**
     * seen is a bitmask from the decoder: bit 0 means path was read, bit 1 means recursive was
     * read; for example seen 1 gives 1 & 3 = 1, so the missing-field exception is thrown before
     * any field is set.
     */
    public DirRecursiveArgs(int seen, String path, boolean recursive) {
        // both fields are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, DirRecursiveArgsSerializer.INSTANCE.getDescriptor());
        }
        this.path = path;
        this.recursive = recursive;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DirRecursiveArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, ((DirRecursiveArgs) other).path)) {
            return false;
        }
        return this.recursive == ((DirRecursiveArgs) other).recursive;
    }

    @Override
    public int hashCode() {
        int result = this.path.hashCode();
        return 31 * result + Boolean.hashCode(this.recursive);
    }

    @Override
    public String toString() {
        return "DirRecursiveArgs(path=" + this.path + ", recursive=" + this.recursive + ")";
    }
}
