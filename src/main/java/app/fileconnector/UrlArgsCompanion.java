/*
 * Hands out the shared UrlArgsSerializer instance for encoding and decoding UrlArgs.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class UrlArgsCompanion {
    public final KSerializer<UrlArgs> serializer() {
        return UrlArgsSerializer.INSTANCE;
    }
}
