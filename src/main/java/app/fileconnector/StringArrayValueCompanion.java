/*
 * Returns the shared StringArrayValueSerializer instance used by StringArrayValue.serializer().
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class StringArrayValueCompanion {

    public final KSerializer<StringArrayValue> serializer() {
        return StringArrayValueSerializer.INSTANCE;
    }
}
