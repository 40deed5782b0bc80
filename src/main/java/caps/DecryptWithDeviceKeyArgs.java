/*
 * Holds the decoded arguments for decryption with a device key: the key name and the bytes to
 * decrypt. Its serializer builds it through the mask-taking constructor, which refuses input that
 * lacks either field. toString, hashCode and equals all involve both fields.
 */
package caps;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DecryptWithDeviceKeyArgs {
    public static final DecryptWithDeviceKeyArgsCompanion Companion = new DecryptWithDeviceKeyArgsCompanion();
    public final byte[] data;
    public final String keyName;

    @Override
    public final String toString() {
        return "CryptArgs(keyName=" + this.keyName + ", data=" + Arrays.toString(this.data) + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the key name's hash with the array's content hash, using the 31 multiplier.
        return (this.keyName.hashCode() * 31) + Arrays.hashCode(this.data);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecryptWithDeviceKeyArgs)) {
            return false;
        }
        DecryptWithDeviceKeyArgs decryptWithDeviceKeyArgs = (DecryptWithDeviceKeyArgs) obj;
        return Intrinsics.areEqual(this.keyName, decryptWithDeviceKeyArgs.keyName) && Intrinsics.areEqual(this.data, decryptWithDeviceKeyArgs.data);
    }

    public DecryptWithDeviceKeyArgs(int seen, String keyName, byte[] data) {
        // both fields are required
        if (3 != (seen & 3)) {
            // With seen = 1 (only keyName decoded), 1 & 3 = 1 differs from 3. The missing-field
            // exception is thrown before any field is set, and it is built from the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, DecryptWithDeviceKeyArgsSerializer.INSTANCE.getDescriptor());
        }
        this.keyName = keyName;
        this.data = data;
    }
}
