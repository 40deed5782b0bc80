/*
 * Decoded arguments that identify a component entrypoint by connector id, app domain and
 * entrypoint name. All three are required, and equality and hashing use all of them.
 */
package caps;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ComponentEntrypointArgs {
	public static final ComponentEntrypointArgsCompanion Companion = new ComponentEntrypointArgsCompanion();
	public final String appDomain;
	public final String connectorId;
	public final String entrypoint;

	/**
	 * Mask 7 requires all three field bits. For example, seen = 5 gives 5 & 7 = 5, which is not
	 * 7, so a missing-field error is thrown.
	 */
	public ComponentEntrypointArgs(int seen, String connectorId, String appDomain, String entrypoint) {
		if (7 != (seen & 7)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 7, ComponentEntrypointArgsSerializer.INSTANCE.getDescriptor());
			// Never reached, because the library call throws, but it ends the branch for the
			// compiler, so the final fields need no assignment on this path.
			throw null;
		} else {
			this.connectorId = connectorId;
			this.appDomain = appDomain;
			this.entrypoint = entrypoint;
		}
	}

	@Override
	public final String toString() {
		return "ComponentEntrypointArgs(connectorId=" + connectorId + ", appDomain=" + appDomain + ", entrypoint=" + entrypoint + ")";
	}

	@Override
	public final int hashCode() {
		// Needs all three strings to be non-null. With field hashes 1, 2 and 3, the result is (1 *
		// 31 + 2) * 31 + 3 = 1026.
		int result = connectorId.hashCode() * 31;
		result = (result + appDomain.hashCode()) * 31;
		return result + entrypoint.hashCode();
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof ComponentEntrypointArgs)) {
			return false;
		} else {
			ComponentEntrypointArgs other = (ComponentEntrypointArgs) o;
			// Compares fields in declaration order and stops at the first mismatch.
			if (!Intrinsics.areEqual(connectorId, other.connectorId)) {
				return false;
			} else if (!Intrinsics.areEqual(appDomain, other.appDomain)) {
				return false;
			} else {
				return Intrinsics.areEqual(entrypoint, other.entrypoint);
			}
		}
	}
}
