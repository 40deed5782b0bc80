/*
 * Holds one request made during a call into JavaScript: a numeric id, a function name and raw
 * argument bytes. Deserialization uses the seen-mask constructor, which requires all three fields.
 * The plain constructor stores its arguments without checks. Equality and hashing cover all three
 * fields, and serializer() reaches RequestWithinCallIntoJSSerializer through the companion.
 */
package app.fileconnector;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class RequestWithinCallIntoJS {
    public static final RequestWithinCallIntoJSCompanion Companion = new RequestWithinCallIntoJSCompanion();
    public final String fnName;

    public final int requestId;
    /**
     * The array is stored as given, without a copy, so a caller that keeps a reference can change
     * it afterwards.
     */
    public final byte[] args;

    public RequestWithinCallIntoJS(int seen, int id, String fnName, byte[] args) {
        // All three low bits must be set, one for each field. For example, seen 5 gives 5 & 7 = 5,
        // so the check throws.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, RequestWithinCallIntoJSSerializer.INSTANCE.getDescriptor());
        }
        this.requestId = id;
        this.fnName = fnName;
        this.args = args;
    }

    /**
     * No null checks here: fnName must be non-null before hashCode or equals-based lookups use it.
     */
    public RequestWithinCallIntoJS(int id, String fnName, byte[] args) {
        this.requestId = id;
        this.fnName = fnName;
        this.args = args;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestWithinCallIntoJS)) {
            return false;
        }
        RequestWithinCallIntoJS other = (RequestWithinCallIntoJS) obj;
        if (this.requestId != other.requestId || !Intrinsics.areEqual(this.fnName, other.fnName)) {
            return false;
        }
        return Intrinsics.areEqual(this.args, other.args);
    }

    @Override
    public final int hashCode() {
        // Computed as (31 * id hash + fnName hash) * 31 + the content hash of args. For example,
        // id 1, fnName hash 2 and args hash 3 give (31 + 2) * 31 + 3 = 1026.
        return Arrays.hashCode(this.args) + ((this.fnName.hashCode() + (Integer.hashCode(this.requestId) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes as signed decimal values, for example [1, -2].
        String argString = Arrays.toString(this.args);
        StringBuilder sb = new StringBuilder("RequestWithinCallIntoJS(id=");
        sb.append(this.requestId);
        sb.append(", fnName=");
        sb.append(this.fnName);
        sb.append(", args=");
        return sb.append(argString).append(")").toString();
    }

    public static kotlinx.serialization.KSerializer<RequestWithinCallIntoJS> serializer() {
        return Companion.serializer();
    }
}
