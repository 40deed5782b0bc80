/*
 * Gives callers the singleton RequestWithinCallIntoJSSerializer through the companion object.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class RequestWithinCallIntoJSCompanion {
    public final KSerializer<RequestWithinCallIntoJS> serializer() {
        return RequestWithinCallIntoJSSerializer.INSTANCE;
    }
}
