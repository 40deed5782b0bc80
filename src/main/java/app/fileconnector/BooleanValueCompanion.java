/*
 * Returns the single shared BooleanValueSerializer instance as the serializer for BooleanValue.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class BooleanValueCompanion {
    public final KSerializer<BooleanValue> serializer() {
        return BooleanValueSerializer.INSTANCE;
    }
}
