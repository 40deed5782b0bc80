/*
 * Holds an oldPath and a newPath string, with equals, hashCode and toString based on those two
 * values. Its only constructor takes the seen mask from RenameArgsSerializer and throws unless
 * both bits are set, so an instance never holds an unread path.
 */
package app.jsengine.ops;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class RenameArgs {
	public static final RenameArgsCompanion Companion = new RenameArgsCompanion();
	public final String oldPath;
	public final String newPath;

	public RenameArgs(int seen, String oldPath, String newPath) {
		// both fields must have been decoded
		if (3 != (seen & 3)) {
			// Bit 1 is oldPath and bit 2 is newPath. A seen of 1 gives 1 & 3 = 1, so this reports
			// newPath missing and throws.
			PluginExceptionsKt.throwMissingFieldException(seen, 3, RenameArgsSerializer.INSTANCE.getDescriptor());
		}
		this.oldPath = oldPath;
		this.newPath = newPath;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RenameArgs)) {
			return false;
		}
		RenameArgs renameArgs = (RenameArgs) obj;
		if (!Intrinsics.areEqual(this.oldPath, renameArgs.oldPath) || !Intrinsics.areEqual(this.newPath, renameArgs.newPath)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Computes 31 * hash(oldPath) + hash(newPath). Swapping the two paths changes the hash,
		// just as it makes equals fail.
		return this.newPath.hashCode() + (this.oldPath.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "RenameArgs(oldPath=" + this.oldPath + ", newPath=" + this.newPath + ")";
	}
}
