/*
 * Immutable pair of a connector id and an entrypoint string. ConnectorAndEntrypointSerializer
 * builds it from decoded fields, and the static serializer() returns that serializer through the
 * companion.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ConnectorAndEntrypoint {
    public static final ConnectorAndEntrypointCompanion Companion = new ConnectorAndEntrypointCompanion();
    public final String connectorId;
    public final String entrypoint;

    /**
     * seen is the bitmask of decoded fields: bit 1 is connectorId and bit 2 is entrypoint. If a
     * bit is missing, throwMissingFieldException reports the absent field against the serializer's
     * descriptor.
     */
    public ConnectorAndEntrypoint(int seen, String connectorId, String entrypoint) {
        // Mask 3 checks that both fields were read.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ConnectorAndEntrypointSerializer.INSTANCE.getDescriptor());
        }
        this.connectorId = connectorId;
        this.entrypoint = entrypoint;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectorAndEntrypoint)) {
            return false;
        }
        ConnectorAndEntrypoint other = (ConnectorAndEntrypoint) obj;
        if (!Intrinsics.areEqual(this.connectorId, other.connectorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entrypoint, other.entrypoint)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hash is 31 * connectorId hash + entrypoint hash. It uses the same two fields that equals
        // compares, and dereferences both, so neither may be null.
        int connectorIdHash = this.connectorId.hashCode();
        int hash = 31 * connectorIdHash;
        hash += this.entrypoint.hashCode();
        return hash;
    }

    public final String toString() {
        return "ConnectorAndEntrypoint(connectorId=" + this.connectorId + ", entrypoint=" + this.entrypoint + ")";
    }

    public static kotlinx.serialization.KSerializer<ConnectorAndEntrypoint> serializer() {
        return Companion.serializer();
    }
}
