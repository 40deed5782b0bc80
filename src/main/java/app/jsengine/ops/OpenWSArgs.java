/*
 * Holds a decoded pair of strings, url and sessionId; OpenWSArgsSerializer builds it and the
 * constructor enforces that both arrived.
 */
package app.jsengine.ops;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class OpenWSArgs {
    public static final OpenWSArgsCompanion Companion = new OpenWSArgsCompanion();
    public final String url;
    public final String sessionId;

    /**
     * Bits 0 and 1 of seen mark url and sessionId; seen 1 gives 1 & 3 = 1, not 3, so the
     * missing-field exception is thrown.
     */
    public OpenWSArgs(int seen, String url, String sessionId) {
        // both fields are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, OpenWSArgsSerializer.INSTANCE.getDescriptor());
        }
        this.url = url;
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenWSArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((OpenWSArgs) other).url)) {
            return false;
        }
        return Intrinsics.areEqual(this.sessionId, ((OpenWSArgs) other).sessionId);
    }

    @Override
    public int hashCode() {
        // Both strings are dereferenced here, so hashCode needs a non-null url and sessionId.
        int result = this.url.hashCode();
        return 31 * result + this.sessionId.hashCode();
    }

    @Override
    public String toString() {
        return "OpenWSArgs(url=" + this.url + ", sessionId=" + this.sessionId + ")";
    }

    public static kotlinx.serialization.KSerializer<OpenWSArgs> serializer() {
        return Companion.serializer();
    }

    /**
     * component1 and component2 return url and sessionId in field order, for destructuring.
     */
    public final String component1() {
        return this.url;
    }

    public final String component2() {
        return this.sessionId;
    }
}
