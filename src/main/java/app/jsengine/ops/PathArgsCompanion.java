/*
 * Returns the shared PathArgsSerializer instance, which SandboxedPathOp uses to decode path
 * arguments.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class PathArgsCompanion {
    public final KSerializer<PathArgs> serializer() {
        return PathArgsSerializer.INSTANCE;
    }
}
