package app.fileconnector;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wraps a single int. Equality and hash use only that value.
 */
public final class IntValue {

    public static final IntValueCompanion Companion = new IntValueCompanion();

    public final int value;

    public IntValue(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntValue)) {
            return false;
        }
        IntValue intValue = (IntValue) obj;
        if (this.value != intValue.value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "IntValue(value=" + this.value + ")";
    }

    /**
     * Used by deserialization. Bit 0 of seenMask must be set, or a missing-field exception is
     * thrown.
     */
    public IntValue(int seenMask, int value) {
        if (1 == (seenMask & 1)) {
            this.value = value;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, IntValueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public static kotlinx.serialization.KSerializer<IntValue> serializer() {
        return Companion.serializer();
    }
}
