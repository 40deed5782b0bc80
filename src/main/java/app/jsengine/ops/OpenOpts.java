/*
 * Pairs two sets of StandardOpenOption, named read and write, as a value with field-wise equality,
 * hashing and text form.
 */
package app.jsengine.ops;

import java.nio.file.StandardOpenOption;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class OpenOpts {
    /**
     * Both sets are stored as passed in, so later changes to the caller's set show through here.
     */
    public final Set<StandardOpenOption> read;
    public final Set<StandardOpenOption> write;

    public OpenOpts(Set<StandardOpenOption> read, Set<StandardOpenOption> write) {
        this.read = read;
        this.write = write;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenOpts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.read, ((OpenOpts) other).read)) {
            return false;
        }
        return Intrinsics.areEqual(this.write, ((OpenOpts) other).write);
    }

    @Override
    public int hashCode() {
        // Either set may be null; a null set contributes 0, so OpenOpts(null, null) hashes to 31 *
        // 0 + 0 = 0.
        int result = this.read == null ? 0 : this.read.hashCode();
        return 31 * result + (this.write == null ? 0 : this.write.hashCode());
    }

    @Override
    public String toString() {
        return "OpenOpts(read=" + this.read + ", write=" + this.write + ")";
    }
}
