package h0;

import u2.KSerializer;

public final class PackArgsCompanion {
    /**
     * Returns the shared instance; no new object is created per call.
     */
    public final KSerializer serializer() {
        return PackArgsSerializer.INSTANCE;
    }
}
