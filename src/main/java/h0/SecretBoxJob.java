package h0;

import java.security.MessageDigest;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/**
 * One secretbox job (XSalsa20-Poly1305 under a 24-byte nonce and a 32-byte key), run by invoke.
 * mode 1 packs data into a box, tag followed by ciphertext; mode 0 opens such a box and refuses
 * one whose tag does not match.
 */
public final class SecretBoxJob implements Function0 {
    public final int mode;
    public final byte[] data;
    public final byte[] nonce;
    public final byte[] key;

    public SecretBoxJob(int mode, byte[] data, byte[] nonce, byte[] key) {
        this.mode = mode;
        this.data = data;
        this.nonce = nonce;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        if (nonce.length != 24) {
            throw new IllegalArgumentException("nonce must be 24 bytes long");
        }
        if (key.length != 32) {
            throw new IllegalArgumentException("key must be 32 bytes long");
        }
        switch (this.mode) {
            case 0: {
                if (data.length < 16) {
                    throw new IllegalArgumentException("box is shorter than its tag");
                }
                // The box becomes 16 zero bytes, the tag and the ciphertext, so the ciphertext sits
                // at offset 32 where the stream and Poly1305 expect it.
                byte[] c = new byte[16 + data.length];
                System.arraycopy(data, 0, c, 16, data.length);
                long length = data.length - 16;
                // The first 32 bytes of the stream are the Poly1305 key.
                byte[] polyKey = new byte[32];
                NaclCore.xsalsa20StreamXor(polyKey, null, 32, nonce, key);
                byte[] tag = new byte[16];
                NaclCore.poly1305Auth(tag, 0, c, length, polyKey);
                if (!MessageDigest.isEqual(tag, Arrays.copyOfRange(c, 16, 32))) {
                    throw new SecurityException("box cannot be opened: authentication failed");
                }
                byte[] m = new byte[c.length];
                NaclCore.xsalsa20StreamXor(m, c, c.length, nonce, key);
                return Arrays.copyOfRange(m, 32, m.length);
            }
            default: {
                // 32 zero bytes ahead of the message take the Poly1305 key out of the stream.
                byte[] m = new byte[32 + data.length];
                System.arraycopy(data, 0, m, 32, data.length);
                byte[] c = new byte[m.length];
                NaclCore.xsalsa20StreamXor(c, m, m.length, nonce, key);
                NaclCore.poly1305Auth(c, 16, c, data.length, c);
                return Arrays.copyOfRange(c, 16, c.length);
            }
        }
    }
}
