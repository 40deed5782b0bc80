/*
 * Gives callers the singleton ReplyWithinCallIntoJSSerializer through the companion object.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class ReplyWithinCallIntoJSCompanion {
    public final KSerializer<ReplyWithinCallIntoJS> serializer() {
        return ReplyWithinCallIntoJSSerializer.INSTANCE;
    }
}
