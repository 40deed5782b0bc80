/*
 * Holds a descriptor number, a nullable write position and a byte chunk. The only constructor
 * checks the presence mask produced by WriteAtFdPosArgsSerializer. equals, hashCode and toString
 * span the three fields.
 */
package app.jsengine.ops;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class WriteAtFdPosArgs {
        public static final WriteAtFdPosArgsCompanion Companion = new WriteAtFdPosArgsCompanion();
        public final int fd;
        /**
         * writePos is boxed, so its value may be null, but its element must still be present.
         */
        public final Long writePos;
        public final byte[] chunk;

        public WriteAtFdPosArgs(int seen, int fd, Long writePos, byte[] chunk) {
            // all three fields are required
            if (7 != (seen & 7)) {
                // Example: a stream carrying only fd and chunk gives seen 5, and 5 & 7 is 5, so
                // this throws with writePos reported missing.
                PluginExceptionsKt.throwMissingFieldException(seen, 7, WriteAtFdPosArgsSerializer.INSTANCE.getDescriptor());
            }
            this.fd = fd;
            this.writePos = writePos;
            this.chunk = chunk;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WriteAtFdPosArgs)) {
                return false;
            }
            WriteAtFdPosArgs writeAtFdPosArgs = (WriteAtFdPosArgs) obj;
            if (this.fd != writeAtFdPosArgs.fd) {
                return false;
            }
            if (!Intrinsics.areEqual(this.writePos, writeAtFdPosArgs.writePos)) {
                return false;
            }
            // For arrays areEqual holds only for the same instance or both null.
            if (!Intrinsics.areEqual(this.chunk, writeAtFdPosArgs.chunk)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int hash = Integer.hashCode(this.fd) * 31;
            Long pos = this.writePos;
            // Example: fd 3, a null writePos and an empty chunk give (93 + 0) * 31 + 1 = 2884.
            return Arrays.hashCode(this.chunk) + ((hash + (pos == null ? 0 : pos.hashCode())) * 31);
        }

        @Override
        public final String toString() {
            String chunkText = Arrays.toString(this.chunk);
            return "WriteAtFdPosArgs(fd=" + this.fd + ", writePos=" + this.writePos + ", chunk=" + chunkText + ")";
        }
    }
