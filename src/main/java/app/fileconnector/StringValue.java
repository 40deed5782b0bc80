package app.fileconnector;

public final class StringValue {
	public final String value;
	public static final StringValueCompanion Companion = new StringValueCompanion();

	/**
	 * Decoding constructor: bit 0 of seen marks that value was read. If it is clear, construction
	 * stops before any field is set.
	 */
	public StringValue(int seen, String value) {
		if (1 != (seen & 1)) {
			y2.r0.e(seen, 1, StringValueSerializer.INSTANCE.d());
			throw null;
		}
		this.value = value;
	}

	public StringValue(String value) {
		d2.g_2.e(value, "value");
		this.value = value;
	}

	// Overriding
	@Override public final boolean equals (Object other) {
		if (this == other) return true;
		if (!(other instanceof StringValue)) {
			return false;
		} else {
			StringValue that = (StringValue)other;
			if (!d2.g_2.a(this.value, that.value)) {
				return false;
			}
		}

		return true;
	}

	// Overriding
	@Override public final int hashCode() {
		return this.value.hashCode();
	}

	// Overriding
	@Override public final String toString() {
		return p.p_2.b("StringValue(value=", this.value, ")");
	}

	public static kotlinx.serialization.KSerializer<StringValue> serializer() {
		return Companion.serializer();
	}
}
