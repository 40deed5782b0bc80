/*
 * Holds an int fd and a long len, with equals, hashCode and toString based on those two values.
 * The seen-mask constructor throws unless a decode set both field bits, so no instance is built
 * from half-read input.
 */
package app.jsengine.ops;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class FdTruncateArgs {
	public static final FdTruncateArgsCompanion Companion = new FdTruncateArgsCompanion();
	public final int fd;
	public final long len;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FdTruncateArgs)) {
			return false;
		}
		FdTruncateArgs fdTruncateArgs = (FdTruncateArgs) obj;
		if (this.fd != fdTruncateArgs.fd || this.len != fdTruncateArgs.len) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Computes 31 * hash(fd) + hash(len). For fd 2 and len 5 that is 62 + 5 = 67.
		return Long.hashCode(this.len) + (Integer.hashCode(this.fd) * 31);
	}

	@Override
	public final String toString() {
		return "FdTruncateArgs(fd=" + this.fd + ", len=" + this.len + ")";
	}

	public FdTruncateArgs(int seen, int fd, long len) {
		// both fields must have been decoded
		if (3 != (seen & 3)) {
			// Bit 1 stands for fd and bit 2 for len. A seen of 1 gives 1 & 3 = 1, so this throws
			// and reports the element whose bit is absent.
			PluginExceptionsKt.throwMissingFieldException(seen, 3, FdTruncateArgsSerializer.INSTANCE.getDescriptor());
		}
		this.fd = fd;
		this.len = len;
	}
}
