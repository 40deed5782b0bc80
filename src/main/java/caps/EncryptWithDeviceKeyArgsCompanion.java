/*
 * Returns the shared EncryptWithDeviceKeyArgsSerializer, which the AES-GCM handler uses to decode
 * its encryption arguments.
 */
package caps;

import kotlinx.serialization.KSerializer;

public final class EncryptWithDeviceKeyArgsCompanion {
    public final KSerializer<EncryptWithDeviceKeyArgs> serializer() {
        return EncryptWithDeviceKeyArgsSerializer.INSTANCE;
    }
}
