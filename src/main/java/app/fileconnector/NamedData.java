/*
 * Pairs a port name with a byte payload in serializable form. NamedDataSerializer builds it
 * through the bitmask constructor, and other callers use the null-checked constructor.
 */
package app.fileconnector;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class NamedData {
	public final String portName;
	public final byte[] data;
	public static final NamedDataCompanion Companion = new NamedDataCompanion();

	/**
	 * Both fields are required: mask 3 covers bit 0 for portName and bit 1 for data. For example,
	 * seen 1 (only portName read) gives 1 & 3 = 1, so a missing-field exception is thrown.
	 */
	public NamedData(int seen, String portName, byte[] data) {
		if (3 != (seen & 3)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 3, NamedDataSerializer.INSTANCE.getDescriptor());
		}
		this.portName = portName;
		this.data = data;
	}

	public NamedData(String portName, byte[] data) {
		Intrinsics.checkNotNullParameter(portName, "portName");
		Intrinsics.checkNotNullParameter(data, "data");
		this.portName = portName;
		this.data = data;
	}

	// Overriding
	@Override public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof NamedData)) {
			return false;
		} else {
			NamedData other = (NamedData)o;
			if (!Intrinsics.areEqual(this.portName, other.portName)) {
				return false;
			} else if (!Intrinsics.areEqual(this.data, other.data)) {
				return false;
			} else {
				return true;
			}
		}
	}


// Overriding
	@Override public final int hashCode() {
		return this.portName.hashCode() * 31 + Arrays.hashCode(this.data);
	}

	// Overriding
	@Override public final String toString() {
		String dataText = Arrays.toString(this.data);
		return "NamedData(portName=" + this.portName + ", data=" + dataText + ")";
	}
}
