/*
 * Reply record holding a call id, a result byte array and an error string, built only by a
 * constructor that takes a decoded-fields bitmask. hashCode is (31 * id hash + res content hash) *
 * 31 + err hash, where a null err adds 0.
 */
package app.fileconnector;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ReplyWithinCallIntoJS {
    public static final ReplyWithinCallIntoJSCompanion Companion = new ReplyWithinCallIntoJSCompanion();
    public final int id;
    public final String err;
    public final byte[] res;

    /**
     * Mask 7 requires all three bits, so id (1), res (2) and err (4) must each have been decoded.
     * Unlike ReplyWithinCallIntoAndroid, err has no null fallback.
     */
    public ReplyWithinCallIntoJS(int seen, int id, String err, byte[] res) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ReplyWithinCallIntoJSSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.res = res;
        this.err = err;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplyWithinCallIntoJS)) {
            return false;
        }
        ReplyWithinCallIntoJS other = (ReplyWithinCallIntoJS) obj;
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
        return hash + (error == null ? 0 : error.hashCode());
    }

    public final String toString() {
        return "ReplyWithinCall(id=" + this.id + ", res=" + Arrays.toString(this.res) + ", err=" + this.err + ")";
    }
}
