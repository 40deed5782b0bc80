/*
 * Reply record holding a call id, a result byte array and an optional error string. It is built
 * either by a decoding constructor that takes a seen bitmask or by a direct one. id and res are
 * required, and err falls back to null when its field was not decoded. hashCode mixes the id, the
 * contents of res and err, with a null err counting as 0.
 */
package app.fileconnector;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ReplyWithinCallIntoAndroid {
    public static final ReplyWithinCallIntoAndroidCompanion Companion = new ReplyWithinCallIntoAndroidCompanion();
    public final int id;
    public final String err;
    public final byte[] res;

    /**
     * Bits 1 and 2 mark id and res, which must both be set, and bit 4 marks err. For example, seen
     * 3 gives err null, while seen 7 keeps the decoded err.
     */
    public ReplyWithinCallIntoAndroid(int seen, int id, String err, byte[] res) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ReplyWithinCallIntoAndroidSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.res = res;
        if ((seen & 4) == 0) {
            this.err = null;
        } else {
            this.err = err;
        }
    }

    public ReplyWithinCallIntoAndroid(int id, String err, byte[] res) {
        this.id = id;
        this.res = res;
        this.err = err;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplyWithinCallIntoAndroid)) {
            return false;
        }
        ReplyWithinCallIntoAndroid other = (ReplyWithinCallIntoAndroid) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.res, other.res)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.err, other.err)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int idHash = Integer.hashCode(this.id);
        int hash = (idHash * 31) + Arrays.hashCode(this.res);
        String error = this.err;
        hash *= 31;
        // Computes (31 * id hash + res content hash) * 31 + err hash.
        return hash + (error == null ? 0 : error.hashCode());
    }

    public final String toString() {
        return "ReplyWithinCall(id=" + this.id + ", res=" + Arrays.toString(this.res) + ", err=" + this.err + ")";
    }

    public static kotlinx.serialization.KSerializer<ReplyWithinCallIntoAndroid> serializer() {
        return Companion.serializer();
    }
}
