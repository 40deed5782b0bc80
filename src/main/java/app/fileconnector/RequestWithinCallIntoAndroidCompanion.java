/*
 * Gives callers the singleton RequestWithinCallIntoAndroidSerializer through the companion object.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class RequestWithinCallIntoAndroidCompanion {
    public final KSerializer<RequestWithinCallIntoAndroid> serializer() {
        return RequestWithinCallIntoAndroidSerializer.INSTANCE;
    }
}
