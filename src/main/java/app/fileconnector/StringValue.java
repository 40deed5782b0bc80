/*
 * Wraps one required string in serializable form. The bitmask constructor reports a missing field
 * against StringValueSerializer's descriptor, and other callers use the null-checked constructor.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class StringValue {
	public final String value;
	public static final StringValueCompanion Companion = new StringValueCompanion();

	/**
	 * Bit 0 of seen marks the value as read. With seen 0 the check fails and a missing-field
	 * exception is thrown before the field is set.
	 */
	public StringValue(int seen, String value) {
		if (1 != (seen & 1)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 1, StringValueSerializer.INSTANCE.getDescriptor());
		}
		this.value = value;
	}

	public StringValue(String value) {
		Intrinsics.checkNotNullParameter(value, "value");
		this.value = value;
	}

	// Overriding
	@Override public final boolean equals (Object other) {
		if (this == other) return true;
		if (!(other instanceof StringValue)) {
			return false;
		} else {
			StringValue that = (StringValue)other;
			if (!Intrinsics.areEqual(this.value, that.value)) {
				return false;
			}
		}

		return true;
	}

	// Overriding
	@Override public final int hashCode() {
		// equals and hashCode both use only value, so two instances wrapping the same text behave
		// as the same map key.
		return this.value.hashCode();
	}

	// Overriding
	@Override public final String toString() {
		return "StringValue(value=" + this.value + ")";
	}

	public static kotlinx.serialization.KSerializer<StringValue> serializer() {
		return Companion.serializer();
	}
}
