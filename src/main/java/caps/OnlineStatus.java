/*
 * Carries the connectivity reply, a single status string that its serializer encodes for the JS
 * side. The one-argument constructor builds replies directly. The mask-taking constructor is used
 * when decoding and throws if status was absent.
 */
package caps;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class OnlineStatus {
    public static final OnlineStatusCompanion Companion = new OnlineStatusCompanion();
    public final String status;

    public OnlineStatus(String status) {
        this.status = status;
    }

    @Override
    public final String toString() {
        return "OnlineStatus(status=" + this.status + ")";
    }

    @Override
    public final int hashCode() {
        return this.status.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnlineStatus) && Intrinsics.areEqual(this.status, ((OnlineStatus) obj).status);
    }

    public OnlineStatus(int seen, String status) {
        // the status field is required
        if (1 != (seen & 1)) {
            // seen = 0 gives 0 & 1 = 0, which differs from 1, so decoding input with no status
            // element throws here.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, OnlineStatusSerializer.INSTANCE.getDescriptor());
        }
        this.status = status;
    }
}
