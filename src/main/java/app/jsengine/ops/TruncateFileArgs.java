/*
 * Holds a path and a long length as decoded by TruncateFileArgsSerializer, which calls the only
 * constructor with its presence mask. equals compares both fields by value, and hashCode and
 * toString use the same two fields.
 */
package app.jsengine.ops;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TruncateFileArgs {
        public static final TruncateFileArgsCompanion Companion = new TruncateFileArgsCompanion();
        public final String path;
        public final long len;

        /**
         * len comes before path in the parameter list although path is element 0; the mask bits
         * still follow element order, with path as 1 and len as 2.
         */
        public TruncateFileArgs(int seen, long len, String path) {
            // both fields are required
            if (3 != (seen & 3)) {
                // This call never returns normally.
                PluginExceptionsKt.throwMissingFieldException(seen, 3, TruncateFileArgsSerializer.INSTANCE.getDescriptor());
            }
            this.path = path;
            this.len = len;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TruncateFileArgs)) {
                return false;
            }
            TruncateFileArgs truncateFileArgs = (TruncateFileArgs) obj;
            if (!Intrinsics.areEqual(this.path, truncateFileArgs.path)) {
                return false;
            }
            if (this.len != truncateFileArgs.len) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: path "a" and len 10 give 10 + 97 * 31 = 3017.
            return Long.hashCode(this.len) + (this.path.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "TruncateFileArgs(path=" + this.path + ", len=" + this.len + ")";
        }
    }
