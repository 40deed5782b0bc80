/*
 * Serializable wrapper around one int, compared and hashed by value. The two-argument constructor
 * is the deserialization path: bit 0 of seen must be set, or a missing-field exception naming
 * IntValueSerializer's descriptor is thrown. serializer() returns that serializer through the
 * companion.
 */
package app.fileconnector;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class IntValue {

    public static final IntValueCompanion Companion = new IntValueCompanion();

    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntValue)) {
            return false;
        }
        IntValue other = (IntValue) obj;
        if (this.value != other.value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so 7 hashes to 7.
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "IntValue(value=" + this.value + ")";
    }

    /**
     * Used by deserialization. Bit 0 of seen must be set, or a missing-field exception is
     * thrown.
     */
    public IntValue(int seen, int value) {
        if (1 == (seen & 1)) {
            this.value = value;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, IntValueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public static kotlinx.serialization.KSerializer<IntValue> serializer() {
        return Companion.serializer();
    }
}
