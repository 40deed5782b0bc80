/*
 * Holds the single required connectorId argument decoded by its serializer. Equality and hashing
 * compare only that id.
 */
package caps;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class UIFocusAppActivityConnectorIdArgs {
    public static final UIFocusAppActivityConnectorIdArgsCompanion Companion = new UIFocusAppActivityConnectorIdArgsCompanion();
    public final String connectorId;
    
    /**
     * seen must have bit 1 set, which means connectorId was decoded. Otherwise a missing-field error
     * is thrown.
     */
    public UIFocusAppActivityConnectorIdArgs(final int seen, final String connectorId) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, UIFocusAppActivityConnectorIdArgsSerializer.INSTANCE.getDescriptor());
        }
        this.connectorId = connectorId;
    }
    
    @Override
    public final String toString() {
        // The printed label is ConnectorIdArgs rather than the class name, so the output reads the
        // same as UICloseAppActivityConnectorIdArgs output.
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
        if (!(o instanceof UIFocusAppActivityConnectorIdArgs)) {
            return false;
        }
        final UIFocusAppActivityConnectorIdArgs uiFocusAppActivityConnectorIdArgs = (UIFocusAppActivityConnectorIdArgs)o;
        // The comparison tolerates null, so two instances with null ids are equal.
        return Intrinsics.areEqual(this.connectorId, uiFocusAppActivityConnectorIdArgs.connectorId);
    }
}
