/*
 * Holds one int, numOfBytes, decoded by NumOfBytesArgsSerializer, with equals, hashCode and
 * toString based on that value. Its only constructor takes the serializer's seen mask and does not
 * finish unless bit 1 is set.
 */
package app.jsengine.ops;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class NumOfBytesArgs {
	public static final NumOfBytesArgsCompanion Companion = new NumOfBytesArgsCompanion();
	public final int numOfBytes;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof NumOfBytesArgs)) {
			return false;
		}
		return this.numOfBytes == ((NumOfBytesArgs) obj).numOfBytes;
	}

	@Override
	public final int hashCode() {
		// Integer.hashCode returns its argument unchanged, so a count of 16 hashes to 16.
		return Integer.hashCode(this.numOfBytes);
	}

	@Override
	public final String toString() {
		return "NumOfBytesArgs(numOfBytes=" + this.numOfBytes + ")";
	}

	public NumOfBytesArgs(int seen, int numOfBytes) {
		// the field must have been decoded
		if (1 != (seen & 1)) {
			// This call throws, which keeps an undecoded numOfBytes from ever being
			// stored.
			PluginExceptionsKt.throwMissingFieldException(seen, 1, NumOfBytesArgsSerializer.INSTANCE.getDescriptor());
		}
		this.numOfBytes = numOfBytes;
	}
}
