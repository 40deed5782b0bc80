/*
 * Hands out the shared StringListValueSerializer instance for encoding and decoding
 * StringListValue.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class StringListValueCompanion {
    public final KSerializer<StringListValue> serializer() {
        return StringListValueSerializer.INSTANCE;
    }
}
