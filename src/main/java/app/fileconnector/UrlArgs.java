/*
 * Carries one required URL string in serializable form. The bitmask constructor reports a missing
 * field against UrlArgsSerializer's descriptor, and other callers use the null-checked
 * constructor.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class UrlArgs  {
	public final String url;
	public static final UrlArgsCompanion Companion = new UrlArgsCompanion();

	/**
	 * seen must have bit 0 set, meaning url was read. seen 0 throws a missing-field exception, and
	 * no null check is made on url here.
	 */
	public UrlArgs(int seen, String url) {
		if (1 != (seen & 1)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 1, UrlArgsSerializer.INSTANCE.getDescriptor());
		}
		this.url = url;
	}

	public UrlArgs(String url) {
		Intrinsics.checkNotNullParameter(url, "url");
		this.url = url;
	}

	// Overriding
	@Override public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof UrlArgs)) {
			return false;
		} else {
			UrlArgs other = (UrlArgs)o;
			if (!Intrinsics.areEqual(this.url, other.url)) {
				return false;
			}
		}
		return true;
		}


	// Overriding
	@Override public final int hashCode() {
		// equals and hashCode both depend only on url, so instances with the same text are
		// interchangeable.
		return this.url.hashCode();
	}

	// Overriding
	@Override public final String toString() {
		return "UrlArgs(url=" + this.url + ")";
	}

	public static kotlinx.serialization.KSerializer<UrlArgs> serializer() {
		return Companion.serializer();
	}
}
