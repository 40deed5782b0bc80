/*
 * Carries the path and openFlag strings that FsOpenHandler reads after protobuf decoding, with
 * equals, hashCode and toString based on those two values. Its only constructor takes the seen
 * mask from OpenFileArgsSerializer and throws unless both bits are set. A decoded instance
 * therefore always has both fields read from the input.
 */
package app.jsengine.ops;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class OpenFileArgs {
	public static final OpenFileArgsCompanion Companion = new OpenFileArgsCompanion();
	public final String path;
	public final String openFlag;

	public OpenFileArgs(int seen, String path, String openFlag) {
		// both fields must have been decoded
		if (3 != (seen & 3)) {
			// Bit 1 is path and bit 2 is openFlag. A seen of 2 gives 2 & 3 = 2, so this reports
			// the path element as missing and throws.
			PluginExceptionsKt.throwMissingFieldException(seen, 3, OpenFileArgsSerializer.INSTANCE.getDescriptor());
		}
		this.path = path;
		this.openFlag = openFlag;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof OpenFileArgs)) {
			return false;
		}
		OpenFileArgs openFileArgs = (OpenFileArgs) obj;
		if (!Intrinsics.areEqual(this.path, openFileArgs.path) || !Intrinsics.areEqual(this.openFlag, openFileArgs.openFlag)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Computes 31 * hash(path) + hash(openFlag), using the same two fields that equals
		// compares.
		return this.openFlag.hashCode() + (this.path.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "OpenFileArgs(path=" + this.path + ", openFlag=" + this.openFlag + ")";
	}
}
