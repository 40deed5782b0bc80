/*
 * Value holding a connector id and an object path given as a string array. It has a decoding
 * constructor for ConnectorAndObjPathArgsSerializer and a direct constructor for other callers.
 * childSerializers holds the per-field serializers lazily, and hashCode and toString read the path
 * contents through Arrays.
 */
package app.fileconnector;

import app.connector.ServiceFactory;
import java.util.Arrays;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ConnectorAndObjPathArgs {
    public static final ConnectorAndObjPathArgsCompanion Companion = new ConnectorAndObjPathArgsCompanion();
    /**
     * Indexed like the descriptor's elements. Slot 0 (connectorId) is null; slot 1 is built on its
     * first getValue and is the serializer that ConnectorAndObjPathArgsSerializer uses for
     * objPath.
     */
    public static final Lazy[] childSerializers =
        new Lazy[]{
            null, LazyKt.lazy(new ServiceFactory(1))
        };
    public final String connectorId;
    public final String[] objPath;

    /**
     * seen bit 1 marks connectorId and bit 2 marks objPath. Both bits must be set, or
     * throwMissingFieldException fires.
     */
    public ConnectorAndObjPathArgs(int seen, String connectorId, String[] objPath) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ConnectorAndObjPathArgsSerializer.INSTANCE.getDescriptor());
        }
        this.connectorId = connectorId;
        this.objPath = objPath;
    }

    /**
     * Rejects null arguments through checkNotNullParameter before storing them.
     */
    public ConnectorAndObjPathArgs(String connectorId, String[] objPath) {
        Intrinsics.checkNotNullParameter(connectorId, "connectorId");
        Intrinsics.checkNotNullParameter(objPath, "objPath");
        this.connectorId = connectorId;
        this.objPath = objPath;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectorAndObjPathArgs)) {
            return false;
        }
        ConnectorAndObjPathArgs other = (ConnectorAndObjPathArgs) obj;
        if (!Intrinsics.areEqual(this.connectorId, other.connectorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objPath, other.objPath)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int connectorIdHash = this.connectorId.hashCode();
        int hash = 31 * connectorIdHash;
        // Arrays.hashCode hashes the path elements, so two arrays with the same strings give the
        // same hash.
        hash += Arrays.hashCode(this.objPath);
        return hash;
    }

    public final String toString() {
        return "ConnectorAndObjPathArgs(connectorId=" + this.connectorId + ", objPath=" + Arrays.toString(this.objPath) + ")";
    }

    public static kotlinx.serialization.KSerializer<ConnectorAndObjPathArgs> serializer() {
        return Companion.serializer();
    }
}
