/*
 * Holds a status and a socketId, with equals, hashCode and toString based on those two ints. It
 * can be built directly from the two ints. It can also be built through the seen-mask constructor
 * from the output of WSOpeningReplySerializer, which throws unless both bits are set. The static
 * serializer() forwards to Companion.
 */
package app.jsengine.ops;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class WSOpeningReply {
	public static final WSOpeningReplyCompanion Companion = new WSOpeningReplyCompanion();
	public final int status;
	public final int socketId;

	/**
	 * Builds a reply directly, with no seen check.
	 */
	public WSOpeningReply(int status, int socketId) {
		this.status = status;
		this.socketId = socketId;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof WSOpeningReply)) {
			return false;
		}
		WSOpeningReply other = (WSOpeningReply) o;
		if (status != other.status) {
			return false;
		}
		return socketId == other.socketId;
	}

	@Override
	public final int hashCode() {
		int result = Integer.hashCode(status) * 31;
		// Computes 31 * status + socketId. For status 200 and socketId 7 this gives 6200 + 7 =
		// 6207.
		return Integer.hashCode(socketId) + result;
	}

	@Override
	public final String toString() {
		return "WSOpeningReply(status=" + status + ", socketId=" + socketId + ")";
	}

	public WSOpeningReply(int seen, int status, int socketId) {
		// both fields must have been decoded
		if (3 != (seen & 3)) {
			// This call throws, so construction never completes while a bit is missing.
			PluginExceptionsKt.throwMissingFieldException(seen, 3, WSOpeningReplySerializer.INSTANCE.getDescriptor());
		}
		this.status = status;
		this.socketId = socketId;
	}

	/**
	 * Returns the same serializer that Companion.serializer() gives.
	 */
	public static kotlinx.serialization.KSerializer<WSOpeningReply> serializer() {
		return Companion.serializer();
	}
}
