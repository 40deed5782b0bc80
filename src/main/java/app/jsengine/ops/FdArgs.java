package app.jsengine.ops;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wraps a single fd number. Equality and hash use only that number, and 5 hashes to 5.
 */
public final class FdArgs {
	public static final FdArgsCompanion Companion = new FdArgsCompanion();
	public final int fd;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FdArgs)) {
			return false;
		}
		return this.fd == ((FdArgs) obj).fd;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.fd);
	}

	@Override
	public final String toString() {
		return "FdArgs(fd=" + this.fd + ")";
	}

	public FdArgs(int seen, int fd) {
		// the field must have been decoded
		if (1 != (seen & 1)) {
			// This call throws, so construction never completes without the fd bit.
			PluginExceptionsKt.throwMissingFieldException(seen, 1, FdArgsSerializer.INSTANCE.getDescriptor());
		}
		this.fd = fd;
	}
}
