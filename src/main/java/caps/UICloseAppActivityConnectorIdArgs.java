/*
 * Holds the single required connectorId argument decoded by its serializer. Equality and hashing
 * compare only that id.
 */
package caps;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class UICloseAppActivityConnectorIdArgs {
    public static final UICloseAppActivityConnectorIdArgsCompanion Companion = new UICloseAppActivityConnectorIdArgsCompanion();
    public final String connectorId;

    /**
     * seen must have bit 1 set, which means connectorId was decoded. Otherwise a missing-field error
     * is thrown.
     */
    public UICloseAppActivityConnectorIdArgs(final int seen, final String connectorId) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, UICloseAppActivityConnectorIdArgsSerializer.INSTANCE.getDescriptor());
        }
        this.connectorId = connectorId;
    }

    @Override
    public final String toString() {
        // The printed label is ConnectorIdArgs rather than the class name, so the output reads the
        // same as UIFocusAppActivityConnectorIdArgs output.
        return "ConnectorIdArgs(connectorId=" + this.connectorId + ")";
    }

    @Override
    public final int hashCode() {
        // Needs a non-null connectorId, and the result equals the string's own hash.
        return this.connectorId.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UICloseAppActivityConnectorIdArgs)) {
            return false;
        }
        final UICloseAppActivityConnectorIdArgs uiCloseAppActivityConnectorIdArgs = (UICloseAppActivityConnectorIdArgs)o;
        // The comparison tolerates null, so two instances with null ids are equal.
        return Intrinsics.areEqual(this.connectorId, uiCloseAppActivityConnectorIdArgs.connectorId);
    }
}
