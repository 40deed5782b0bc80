/*
 * Hands out the shared UIFocusAppActivityConnectorIdArgsSerializer instance used for encoding and
 * decoding these arguments.
 */
package caps;

import kotlinx.serialization.KSerializer;

public final class UIFocusAppActivityConnectorIdArgsCompanion {

    public final KSerializer<UIFocusAppActivityConnectorIdArgs> serializer() {
        return UIFocusAppActivityConnectorIdArgsSerializer.INSTANCE;
    }
}
