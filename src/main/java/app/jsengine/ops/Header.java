/*
 * Holds a name and value pair of strings, with equals, hashCode and toString based on those two
 * values. HeaderSerializer uses the constructor that checks a seen mask. The other constructor
 * builds a Header directly from two strings.
 */
package app.jsengine.ops;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Header {
	public static final HeaderCompanion Companion = new HeaderCompanion();
	public final String name;
	public final String value;

	public Header(int seen, String name, String value) {
		// both fields must have been decoded
		if (3 != (seen & 3)) {
			// Bit 1 is name and bit 2 is value. Any mask without both bits makes this call throw.
			PluginExceptionsKt.throwMissingFieldException(seen, 3, HeaderSerializer.INSTANCE.getDescriptor());
		}
		this.name = name;
		this.value = value;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Header)) {
			return false;
		}
		Header header = (Header) obj;
		if (!Intrinsics.areEqual(this.name, header.name) || !Intrinsics.areEqual(this.value, header.value)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Calls hashCode on both strings directly, so both must be non-null. For name "a" and
		// value "b" the result is 97 * 31 + 98 = 3105.
		return this.value.hashCode() + (this.name.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "Header(name=" + this.name + ", value=" + this.value + ")";
	}

	/**
	 * Builds a Header without the seen check, for callers that already hold both strings.
	 */
	public Header(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
