/*
 * Returns the shared OpenArgsSerializer singleton used to decode OpenArgs.
 */
package h0;

import kotlinx.serialization.KSerializer;

public final class OpenArgsCompanion {
    public final KSerializer<OpenArgs> serializer() {
        return OpenArgsSerializer.INSTANCE;
    }
}
