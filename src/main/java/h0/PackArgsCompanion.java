/*
 * Returns the shared PackArgsSerializer singleton used to decode PackArgs.
 */
package h0;

import kotlinx.serialization.KSerializer;

public final class PackArgsCompanion {
    public final KSerializer<PackArgs> serializer() {
        return PackArgsSerializer.INSTANCE;
    }
}
