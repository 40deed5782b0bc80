/*
 * Returns the shared DecryptWithDeviceKeyArgsSerializer, which the AES-GCM handler uses to decode
 * its arguments.
 */
package caps;

import kotlinx.serialization.KSerializer;

public final class DecryptWithDeviceKeyArgsCompanion {
    public final KSerializer<DecryptWithDeviceKeyArgs> serializer() {
        return DecryptWithDeviceKeyArgsSerializer.INSTANCE;
    }
}
