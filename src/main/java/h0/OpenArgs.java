/*
 * Holds the ciphertext, nonce and key byte arrays of an open request, as decoded by
 * OpenArgsSerializer, storing the arrays exactly as given.
 */
package h0;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class OpenArgs {
    /**
     * NaclSBoxTask reaches the serializer through this as OpenArgs.Companion.serializer().
     */
    public static final OpenArgsCompanion Companion = new OpenArgsCompanion();
    public final byte[] ciphertext;
    public final byte[] key;
    public final byte[] nonce;

    /**
     * seen is the bit set of decoded elements built by the serializer, and 7 means all three
     * are present.
     */
    public OpenArgs(int seen, byte[] ciphertext, byte[] nonce, byte[] key) {
        // All three elements are required.
        if (7 != (seen & 7)) {
            // Reports which bits of 7 are absent from seen; for example, seen 5 means the nonce
            // never arrived.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, OpenArgsSerializer.INSTANCE.getDescriptor());
        }
        this.ciphertext = ciphertext;
        this.nonce = nonce;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenArgs)) {
            return false;
        }
        OpenArgs other = (OpenArgs) obj;
        if (!Intrinsics.areEqual(this.ciphertext, other.ciphertext) || !Intrinsics.areEqual(this.nonce, other.nonce) || !Intrinsics.areEqual(this.key, other.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the content hashes of ciphertext, nonce and key in that order with multiplier
        // 31.
        return Arrays.hashCode(this.key) + ((Arrays.hashCode(this.nonce) + Arrays.hashCode(this.ciphertext) * 31) * 31);
    }

    @Override
    public final String toString() {
        String ciphertextText = Arrays.toString(this.ciphertext);
        String nonceText = Arrays.toString(this.nonce);
        String keyText = Arrays.toString(this.key);
        // Prints every array in full, labelled with the serial element names c, n and k.
        return new StringBuilder("OpenArgs(c=").append(ciphertextText).append(", n=").append(nonceText).append(", k=").append(keyText).append(")").toString();
    }
}
