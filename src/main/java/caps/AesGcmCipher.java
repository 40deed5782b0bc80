/*
 * Decodes protobuf arguments that name a device key and carry a byte payload, then AES-GCM
 * decrypts or encrypts the payload with the key from DeviceKeys.keyFor. The mode set at
 * construction fixes the direction for every call: 0 decrypts and any other value encrypts.
 * Ciphertext travels as the IV followed by the GCM output, so both branches share one layout.
 * Checked exceptions from the cipher leave invokeBytes undeclared through sneakyThrow.
 */
package caps;

import app.fileconnector.JsFunctionHandler;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import kotlin.ranges.RangesKt;

import kotlinx.serialization.protobuf.ProtoBuf;

import y3.DeviceKeys;

public final class AesGcmCipher extends JsFunctionHandler {
    /**
     * 0 selects decryption. Every other value falls to the switch default and encrypts.
     */
    public final int mode;

    public AesGcmCipher(int mode, String name) {
        super(1, name);
        this.mode = mode;
    }

    @Override
    public final byte[] invokeBytes(byte[] argsBytes) {
        try {
            switch (this.mode) {
                case 0: {
                    Intrinsics.checkNotNullParameter(argsBytes, "argsBytes");
                    DecryptWithDeviceKeyArgs args = ProtoBuf.Default.decodeFromByteArray(DecryptWithDeviceKeyArgs.Companion.serializer(), argsBytes);
                    String keyName = args.keyName;
                    byte[] data = args.data;
                    SecretKey secretKey = DeviceKeys.keyFor(keyName);
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // input is a 12-byte IV followed by the ciphertext
                    byte[] iv = ArraysKt.sliceArray(data, RangesKt.until(0, 12));
                    // For a 28-byte input, bytes 0–11 become the IV and bytes 12–27 the 16 bytes
                    // of GCM output. With a 128-bit tag, that output is the tag alone and decrypts
                    // to an empty plaintext.
                    byte[] ciphertext = ArraysKt.sliceArray(data, RangesKt.until(12, data.length));
                    // The 128-bit tag length must match what encryption produced. doFinal checks
                    // the tag and throws if the key, IV or ciphertext do not fit together.
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
                    byte[] plaintext = cipher.doFinal(ciphertext);
                    Intrinsics.checkNotNullExpressionValue(plaintext, "doFinal(...)");
                    return plaintext;
                }
                default: {
                    Intrinsics.checkNotNullParameter(argsBytes, "argsBytes");
                    EncryptWithDeviceKeyArgs args = ProtoBuf.Default.decodeFromByteArray(EncryptWithDeviceKeyArgs.Companion.serializer(), argsBytes);
                    String keyName = args.keyName;
                    byte[] data = args.data;
                    SecretKey secretKey = DeviceKeys.keyFor(keyName);
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // No IV is passed, so the provider chooses one. getIV afterwards returns it,
                    // and it has to be kept with the ciphertext for decryption to work.
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                    byte[] ciphertext = cipher.doFinal(data);
                    byte[] iv = cipher.getIV();
                    // output is the IV followed by the ciphertext
                    byte[] result = new byte[iv.length + ciphertext.length];
                    // The decrypt branch reads a fixed 12-byte prefix as the IV, so this output
                    // round-trips only when the provider's IV is 12 bytes long.
                    ArraysKt.copyInto(iv, result, 0, 0, iv.length);
                    ArraysKt.copyInto(ciphertext, result, iv.length, 0, ciphertext.length);
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable propagates as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
