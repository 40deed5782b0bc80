/*
 * Holds the fd, optional readPos and len decoded by ReadFdPosArgSerializer, with equals, hashCode
 * and toString based on those values. Because readPos is a nullable Long, equals compares it with
 * Intrinsics.areEqual and hashCode maps null to 0. The single constructor requires all three seen
 * bits, readPos included. That element must therefore be present in the input, although its value
 * may be null.
 */
package app.jsengine.ops;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ReadFdPosArg {
	public static final ReadFdPosArgCompanion Companion = new ReadFdPosArgCompanion();
	public final int fd;
	/**
	 * Null is a legal value here; the serializer writes and reads it through a nullable Long
	 * serializer.
	 */
	public final Long readPos;
	public final int len;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ReadFdPosArg)) {
			return false;
		}
		ReadFdPosArg readFdPosArg = (ReadFdPosArg) obj;
		if (this.fd != readFdPosArg.fd || !Intrinsics.areEqual(this.readPos, readFdPosArg.readPos) || this.len != readFdPosArg.len) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int result = Integer.hashCode(this.fd) * 31;
		Long readPos = this.readPos;
		// Computes (31 * fd + hash(readPos)) * 31 + len. For fd 3, readPos null and len 10 this
		// gives (93 + 0) * 31 + 10 = 2893.
		return Integer.hashCode(this.len) + ((result + (readPos == null ? 0 : readPos.hashCode())) * 31);
	}

	@Override
	public final String toString() {
		return "ReadFdPosArg(fd=" + this.fd + ", readPos=" + this.readPos + ", len=" + this.len + ")";
	}

	public ReadFdPosArg(int seen, int fd, Long readPos, int len) {
		// all three fields must have been decoded
		if (7 != (seen & 7)) {
			// The bits are 1 for fd, 2 for readPos and 4 for len. A seen of 5 gives 5 & 7 = 5, so
			// readPos is reported missing.
			PluginExceptionsKt.throwMissingFieldException(seen, 7, ReadFdPosArgSerializer.INSTANCE.getDescriptor());
		}
		this.fd = fd;
		this.readPos = readPos;
		this.len = len;
	}
}
