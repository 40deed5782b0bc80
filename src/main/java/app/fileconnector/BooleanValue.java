/*
 * Holds one boolean read from or written to a message, with equality based only on that value.
 * BooleanValueSerializer.deserialize calls the seen-mask constructor after reading the fields, and
 * it rejects input in which the value field never appeared. The static serializer() returns the
 * shared serializer through the companion.
 */
package app.fileconnector;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class BooleanValue {
    public static final BooleanValueCompanion Companion = new BooleanValueCompanion();
    /**
     * Set once in the constructor. equals, hashCode and toString read only this field.
     */
    public final boolean value;

    public BooleanValue(int seen, boolean value) {
        // Bit 1 marks that "value" was decoded. Without it the check throws.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, BooleanValueSerializer.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        return this.value == ((BooleanValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "BooleanValue(value=" + this.value + ")";
    }

    public static kotlinx.serialization.KSerializer<BooleanValue> serializer() {
        return Companion.serializer();
    }
}
