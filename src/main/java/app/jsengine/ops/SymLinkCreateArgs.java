/*
 * Holds the path and target strings of SymLinkCreateArgs. Its only constructor takes the presence
 * mask from deserialization and throws unless both bits are set. equals, hashCode and toString
 * cover both fields.
 */
package app.jsengine.ops;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SymLinkCreateArgs {
        public static final SymLinkCreateArgsCompanion Companion = new SymLinkCreateArgsCompanion();
        public final String path;
        public final String target;

        public SymLinkCreateArgs(int seen, String path, String target) {
            // both fields are required
            if (3 != (seen & 3)) {
                // This call never returns normally.
                PluginExceptionsKt.throwMissingFieldException(seen, 3, SymLinkCreateArgsSerializer.INSTANCE.getDescriptor());
            }
            this.path = path;
            this.target = target;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SymLinkCreateArgs)) {
                return false;
            }
            SymLinkCreateArgs symLinkCreateArgs = (SymLinkCreateArgs) obj;
            if (!Intrinsics.areEqual(this.path, symLinkCreateArgs.path)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.target, symLinkCreateArgs.target)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Calls hashCode on both strings, so neither may be null; path is multiplied by 31
            // before target is added.
            return this.target.hashCode() + (this.path.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "SymLinkCreateArgs(path=" + this.path + ", target=" + this.target + ")";
        }
    }
