/*
 * Carries a connector id and a path as a value object whose equality covers both strings.
 * Deserialization uses the seen-mask constructor, which requires both fields to have been decoded.
 * Direct callers use the two-string constructor, which rejects nulls instead. serializer() returns
 * ConnectorAndPathArgsSerializer.INSTANCE through the companion.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ConnectorAndPathArgs {
    public static final ConnectorAndPathArgsCompanion Companion = new ConnectorAndPathArgsCompanion();


    public final String path;
    public final String connectorId;

    public ConnectorAndPathArgs(int seen, String connectorId, String path) {
        // Both bits must be set. For example, seen 1 (only connectorId) gives 1 & 3 = 1, so the
        // check throws.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ConnectorAndPathArgsSerializer.INSTANCE.getDescriptor());
        }
        this.connectorId = connectorId;
        this.path = path;
    }

    /**
     * Throws on a null connectorId or path, so hashCode can call hashCode on both fields without a
     * null check.
     */
    public ConnectorAndPathArgs(String connectorId, String path) {
        Intrinsics.checkNotNullParameter(connectorId, "connectorId");
        Intrinsics.checkNotNullParameter(path, "path");
        this.connectorId = connectorId;
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectorAndPathArgs)) {
            return false;
        }
        ConnectorAndPathArgs other = (ConnectorAndPathArgs) obj;
        // Intrinsics.areEqual compares with equals and accepts nulls on either side.
        if (!Intrinsics.areEqual(this.connectorId, other.connectorId) || !Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * connectorId hash + path hash. For example, hashes 1 and 2 give 31 + 2 =
        // 33.
        return this.path.hashCode() + (this.connectorId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ConnectorAndPathArgs(connectorId=" + this.connectorId + ", path=" + this.path + ")";
    }

    public static kotlinx.serialization.KSerializer<ConnectorAndPathArgs> serializer() {
        return Companion.serializer();
    }
}
