package caps;

import app.fileconnector.JsFunctionHandler;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import kotlin.ranges.RangesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.protobuf.ProtoBuf;

import y3.HeaderValidator;

public final class AesGcmCipher extends JsFunctionHandler {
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
                    ProtoBuf codec = ProtoBuf.Default;
                    codec.getClass();
                    DecryptWithDeviceKeyArgs args = (DecryptWithDeviceKeyArgs) codec.decodeFromByteArray((KSerializer<DecryptWithDeviceKeyArgs>) DecryptWithDeviceKeyArgs.Companion.serializer(), argsBytes);
                    String keyName = args.keyName;
                    byte[] data = args.data;
                    SecretKey secretKey = HeaderValidator.keyFor(keyName);
                    Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
                    // input is a 12-byte IV followed by the ciphertext
                    byte[] iv = ArraysKt.sliceArray(data, RangesKt.until(0, 12));
                    byte[] ciphertext = ArraysKt.sliceArray(data, RangesKt.until(12, data.length));
                    instance.init(2, secretKey, new GCMParameterSpec(128, iv));
                    byte[] plaintext = instance.doFinal(ciphertext);
                    Intrinsics.checkNotNullExpressionValue(plaintext, "doFinal(...)");
                    return plaintext;
                }
                default: {
                    Intrinsics.checkNotNullParameter(argsBytes, "argsBytes");
                    ProtoBuf codec = ProtoBuf.Default;
                    codec.getClass();
                    EncryptWithDeviceKeyArgs args = (EncryptWithDeviceKeyArgs) codec.decodeFromByteArray((KSerializer<EncryptWithDeviceKeyArgs>) EncryptWithDeviceKeyArgs.Companion.serializer(), argsBytes);
                    String keyName = args.keyName;
                    byte[] data = args.data;
                    SecretKey secretKey = HeaderValidator.keyFor(keyName);
                    Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
                    instance.init(1, secretKey);
                    byte[] ciphertext = instance.doFinal(data);
                    byte[] iv = instance.getIV();
                    int length = iv.length;
                    // output is the IV followed by the ciphertext
                    byte[] result = new byte[iv.length + ciphertext.length];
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
        throw (T) thrown;
    }
}
