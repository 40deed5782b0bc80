package h0;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PackArgs {
    public static final PackArgsCompanion Companion = new PackArgsCompanion();
    public final byte[] message;
    public final byte[] nonce;
    public final byte[] key;

    /**
     * seen is the bit set of decoded elements built by the serializer, and 7 means all three
     * are present.
     */
    public PackArgs(int seen, byte[] message, byte[] nonce, byte[] key) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, PackArgsSerializer.INSTANCE.getDescriptor());
        }
        this.message = message;
        this.nonce = nonce;
        this.key = key;
    }
}
