package caps;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ComponentEntrypointArgs2 {
    public static final ComponentEntrypointArgsCompanion2 Companion = new ComponentEntrypointArgsCompanion2();
    public final String appDomain;
    public final String connectorId;
    public final String entrypoint;

    @Override
    public final String toString() {
        return "ComponentEntrypointArgs(connectorId=" + this.connectorId + ", appDomain=" + this.appDomain + ", entrypoint=" + this.entrypoint + ")";
    }

    @Override
    public final int hashCode() {
        return (((this.connectorId.hashCode() * 31) + this.appDomain.hashCode()) * 31) + this.entrypoint.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentEntrypointArgs2)) {
            return false;
        }
        ComponentEntrypointArgs2 componentEntrypointArgs = (ComponentEntrypointArgs2) obj;
        return Intrinsics.areEqual(this.connectorId, componentEntrypointArgs.connectorId) && Intrinsics.areEqual(this.appDomain, componentEntrypointArgs.appDomain) && Intrinsics.areEqual(this.entrypoint, componentEntrypointArgs.entrypoint);
    }

    public ComponentEntrypointArgs2(int seen, String connectorId, String appDomain, String entrypoint) {
        // all three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ComponentEntrypointArgsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.connectorId = connectorId;
        this.appDomain = appDomain;
        this.entrypoint = entrypoint;
    }
}
