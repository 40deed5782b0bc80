package app.fileconnector;

public final class UrlArgs  {
	public final String url;
	public static final UrlArgsCompanion Companion = new UrlArgsCompanion();

	/**
	 * Decoding constructor: bit 0 of seen marks that url was read. When it is clear, construction
	 * stops and no instance is made.
	 */
	public UrlArgs(int seen, String url) {
		if (1 != (seen & 1)) {
			y2.r0.e(seen, 1, UrlArgsSerializer.INSTANCE.d());
			throw null;
		}
		this.url = url;
	}

	public UrlArgs(String url) {
		d2.g_2.e(url, "url");
		this.url = url;
	}

	// Overriding
	@Override public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof UrlArgs)) {
			return false;
		} else {
			UrlArgs other = (UrlArgs)o;
			if (!d2.g_2.a(this.url, other.url)) {
				return false;
			}
		}
		return true;
		}


	// Overriding
	@Override public final int hashCode() {
		return this.url.hashCode();
	}

	// Overriding
	@Override public final String toString() {
		return p.p_2.b("UrlArgs(url=", this.url, ")");
	}

	public static kotlinx.serialization.KSerializer<UrlArgs> serializer() {
		return Companion.serializer();
	}
}
