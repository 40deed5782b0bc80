/*
 * Holds the four values of a file read request: connectorId, path, start and end.
 * FileReadArgsSerializer builds instances through the seen-mask constructor, while other callers
 * use the four-argument constructor. equals, hashCode and toString all use the same four fields.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class FileReadArgs {
    /**
     * Shared entry point for finding the serializer, which always hands back
     * FileReadArgsSerializer.INSTANCE.
     */
    public static final FileReadArgsCompanion Companion = new FileReadArgsCompanion();

    public final int end;
    public final String connectorId;
    public final String path;
    public final int start;

    /**
     * The serializer calls this constructor. Bits 0 to 3 of seen stand for connectorId, path,
     * start and end.
     */
    public FileReadArgs(int seen, int start, int end, String connectorId, String path) {
        // all four fields are required
        if (15 != (seen & 15)) {
            // For example, seen 7 lacks bit 3: 7 & 15 = 7, which is not 15, so end is missing
            // and this branch runs.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, FileReadArgsSerializer.INSTANCE.getDescriptor());
        }
        // Unlike the direct constructor, this path does no null check, so connectorId and path
        // keep whatever the decoder supplied once all four bits are set.
        this.connectorId = connectorId;
        this.path = path;
        this.start = start;
        this.end = end;
    }

    /**
     * The strings are compared with Intrinsics.areEqual, which treats two nulls as equal, and the
     * ints with !=; the first field that differs ends the check.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileReadArgs)) {
            return false;
        }
        FileReadArgs other = (FileReadArgs) obj;
        if (!Intrinsics.areEqual(this.connectorId, other.connectorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        if (this.start != other.start) {
            return false;
        }
        return this.end == other.end;
    }

    @Override
    public final int hashCode() {
        // Computes ((c*31 + p)*31 + start)*31 + end, where c and p are the string hashes and
        // Integer.hashCode(x) is x. For c=1, p=2, start=3, end=4 this gives 31810, and larger
        // values wrap on overflow.
        int connectorIdHash = this.connectorId.hashCode() * 31;
        int pathHash = (this.path.hashCode() + connectorIdHash) * 31;
        int startHash = (Integer.hashCode(this.start) + pathHash) * 31;
        return Integer.hashCode(this.end) + startHash;
    }

    @Override
    public final String toString() {
        return "FileReadArgs(connectorId=" + this.connectorId + ", path=" + this.path + ", start=" + this.start + ", end=" + this.end + ")";
    }

    /**
     * Direct constructor; no seen check applies here.
     */
    public FileReadArgs(int start, int end, String connectorId, String path) {
        // Either string being null throws NullPointerException. start and end are not
        // range-checked, so start greater than end is accepted.
        Intrinsics.checkNotNullParameter(connectorId, "connectorId");
        Intrinsics.checkNotNullParameter(path, "path");
        this.connectorId = connectorId;
        this.path = path;
        this.start = start;
        this.end = end;
    }
}
