/*
 * Serializable holder of one data directory path; equality, hashing and printing use only that
 * path. DataDirArgsSerializer.deserialize uses the two-argument constructor, which throws a
 * missing-field exception when bit 0 of seen is clear.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DataDirArgs {

    public static final DataDirArgsCompanion Companion = new DataDirArgsCompanion();

    public final String dataDir;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataDirArgs)) {
            return false;
        }
        DataDirArgs other = (DataDirArgs) obj;
        if (!Intrinsics.areEqual(this.dataDir, other.dataDir)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls dataDir.hashCode() directly, so equal paths hash alike, matching equals.
        return this.dataDir.hashCode();
    }

    @Override
    public final String toString() {
        return "DataDirArgs(dataDir=" + this.dataDir + ")";
    }

    /**
     * Plain constructor for building the value in code, without the presence check used on the
     * deserialization path.
     */
    public DataDirArgs(String dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Used by deserialization. Bit 0 of seen must be set, or a missing-field exception is
     * thrown.
     */
    public DataDirArgs(int seen, String dataDir) {
        if (1 == (seen & 1)) {
            this.dataDir = dataDir;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, DataDirArgsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
