/*
 * Holds a decoded millisecond count as a long; MillisArgsSerializer builds it and the constructor
 * demands that the field was present.
 */
package app.jsengine.ops;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MillisArgs {
    public static final MillisArgsCompanion Companion = new MillisArgsCompanion();
    public final long millis;

    /**
     * Bit 0 of seen marks millis as decoded; seen 0 gives 0 & 1 = 0, so the missing-field
     * exception is thrown.
     */
    public MillisArgs(int seen, long millis) {
        // the only field is required
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, MillisArgsSerializer.INSTANCE.getDescriptor());
        }
        this.millis = millis;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MillisArgs)) {
            return false;
        }
        return this.millis == ((MillisArgs) other).millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.millis);
    }

    @Override
    public String toString() {
        return "MillisArgs(millis=" + this.millis + ")";
    }

    /**
     * Static entry point that returns the same serializer as the companion.
     */
    public static kotlinx.serialization.KSerializer<MillisArgs> serializer() {
        return Companion.serializer();
    }
}
