/*
 * Holds one required string in serializable form. AppDomainArgsSerializer builds it through the
 * bitmask constructor when decoding, while other callers use the null-checked constructor.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class AppDomainArgs {
	public final String appDomain;
	public static final AppDomainArgsCompanion Companion = new AppDomainArgsCompanion();

	/**
	 * Bit 0 of seen marks that appDomain was read. If it is clear, for example when seen is 0, a
	 * missing-field exception is thrown with the serializer's descriptor. No null check is made
	 * here.
	 */
	public AppDomainArgs(int seen, String appDomain) {
		if (1 != (seen & 1)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 1, AppDomainArgsSerializer.INSTANCE.getDescriptor());
		}
		this.appDomain = appDomain;
	}

	public AppDomainArgs(String appDomain) {
		Intrinsics.checkNotNullParameter(appDomain, "appDomain");
		this.appDomain = appDomain;
	}

	// Overriding
	@Override public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof AppDomainArgs)) {
			return false;
		} else {
			AppDomainArgs other = (AppDomainArgs)o;
			if (!Intrinsics.areEqual(this.appDomain, other.appDomain)) {
				return false;
			}
		}
		return true;
		}


	// Overriding
	@Override public final int hashCode() {
		return this.appDomain.hashCode();
	}

	// Overriding
	@Override public final String toString() {
		return "AppDomainArgs(appDomain=" + this.appDomain + ")";
	}

	public static kotlinx.serialization.KSerializer<AppDomainArgs> serializer() {
		return Companion.serializer();
	}
}
