/*
 * Hands out the one shared SystemErrBoxArgsSerializer instance.
 */
package caps;

import kotlinx.serialization.KSerializer;

public final class SystemErrBoxArgsCompanion {

    public final KSerializer<SystemErrBoxArgs> serializer() {
        return SystemErrBoxArgsSerializer.INSTANCE;
    }
}
