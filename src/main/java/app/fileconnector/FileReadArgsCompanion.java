/*
 * Hands out the shared FileReadArgsSerializer instance for encoding and decoding FileReadArgs.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class FileReadArgsCompanion {
    public final KSerializer<FileReadArgs> serializer() {
        return FileReadArgsSerializer.INSTANCE;
    }
}
