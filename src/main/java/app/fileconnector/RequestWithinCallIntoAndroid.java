/*
 * Request record pairing a call id with an argument byte array, created by
 * RequestWithinCallIntoAndroidSerializer from decoded fields. hashCode and toString read the
 * array's contents through Arrays.
 */
package app.fileconnector;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class RequestWithinCallIntoAndroid {
    public static final RequestWithinCallIntoAndroidCompanion Companion = new RequestWithinCallIntoAndroidCompanion();
    public final int id;
    public final byte[] args;

    /**
     * The parameter order differs from the field order: args, then the seen mask, then id. Bits 1
     * (id) and 2 (args) must both be set.
     */
    public RequestWithinCallIntoAndroid(byte[] args, int seen, int id) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RequestWithinCallIntoAndroidSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.args = args;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestWithinCallIntoAndroid)) {
            return false;
        }
        RequestWithinCallIntoAndroid other = (RequestWithinCallIntoAndroid) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.args, other.args)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int idHash = Integer.hashCode(this.id);
        // Computes 31 * id hash + args content hash.
        return (idHash * 31) + Arrays.hashCode(this.args);
    }

    public final String toString() {
        String argString = Arrays.toString(this.args);
        return "RequestWithinCallIntoAndroid(id=" + this.id + ", args=" + argString + ")";
    }

}
