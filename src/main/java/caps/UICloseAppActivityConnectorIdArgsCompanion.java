/*
 * Hands out the shared UICloseAppActivityConnectorIdArgsSerializer instance used for encoding and
 * decoding these arguments.
 */
package caps;

import kotlinx.serialization.KSerializer;

public final class UICloseAppActivityConnectorIdArgsCompanion {

    public final KSerializer<UICloseAppActivityConnectorIdArgs> serializer() {
        return UICloseAppActivityConnectorIdArgsSerializer.INSTANCE;
    }
}
