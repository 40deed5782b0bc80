/*
 * Returns the single shared serializer instance used for SymLinkCreateArgs values.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class SymLinkCreateArgsCompanion {
    public final KSerializer<SymLinkCreateArgs> serializer() {
        return SymLinkCreateArgsSerializer.INSTANCE;
    }
}
