package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class RequestArgsCompanion {
    public final KSerializer<RequestArgs> serializer() {
        // Gives callers the shared RequestArgs serializer instance.
        return RequestArgsSerializer.INSTANCE;
    }
}
