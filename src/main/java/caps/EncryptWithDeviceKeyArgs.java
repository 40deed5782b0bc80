/*
 * Holds the data and key name decoded for an encrypt-with-device-key call; the constructor checks
 * the serializer's seen bits before storing either field.
 */
package caps;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class EncryptWithDeviceKeyArgs {
    public static final EncryptWithDeviceKeyArgsCompanion Companion = new EncryptWithDeviceKeyArgsCompanion();
    public final byte[] data;
    public final String keyName;

    public EncryptWithDeviceKeyArgs(int seen, String keyName, byte[] data) {
        // both fields are required
        if (3 != (seen & 3)) {
            // seen 1 gives 1 & 3 = 1, not 3, so a missing field throws here before any field is
            // set.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, EncryptWithDeviceKeyArgsSerializer.INSTANCE.getDescriptor());
        }
        this.keyName = keyName;
        this.data = data;
    }
}
