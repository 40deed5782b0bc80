/*
 * Returns the shared IntValueSerializer instance used by IntValue.serializer().
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class IntValueCompanion {

    public final KSerializer<IntValue> serializer() {
        return IntValueSerializer.INSTANCE;
    }
}
