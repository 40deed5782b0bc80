/*
 * Serializable value holding one connector id, with equality, hash and text form based only on
 * that id. The one-argument constructor is for ordinary use. The two-argument one is the
 * deserialization path: it checks the presence bit and throws when the field was absent.
 * serializer() reaches ConnectorIdArgsSerializer through the companion.
 */
package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ConnectorIdArgs {

    public static final ConnectorIdArgsCompanion Companion = new ConnectorIdArgsCompanion();

    public final String connectorId;

    public ConnectorIdArgs(String connectorId) {
        Intrinsics.checkNotNullParameter(connectorId, "connectorId");
        this.connectorId = connectorId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectorIdArgs)) {
            return false;
        }
        ConnectorIdArgs other = (ConnectorIdArgs) obj;
        if (!Intrinsics.areEqual(this.connectorId, other.connectorId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the string's hash, so equal ids give equal hashes, in line with equals.
        return this.connectorId.hashCode();
    }

    @Override
    public final String toString() {
        return "ConnectorIdArgs(connectorId=" + this.connectorId + ")";
    }

    /**
     * Used by deserialization. Bit 0 of seen records that connectorId was read; without it, a
     * missing-field exception is thrown, so the throw after it never runs.
     */
    public ConnectorIdArgs(int seen, String connectorId) {
        // Example: seen = 1 stores the id, while seen = 0 means the field never arrived and throws
        // with the descriptor naming the missing element.
        if (1 == (seen & 1)) {
            this.connectorId = connectorId;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ConnectorIdArgsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public static kotlinx.serialization.KSerializer<ConnectorIdArgs> serializer() {
        return Companion.serializer();
    }
}
