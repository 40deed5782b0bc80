package app.fileconnector;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the single ReplyWithinCallIntoAndroidSerializer instance used for replies.
 */
public final class ReplyWithinCallIntoAndroidCompanion {
	public final KSerializer<ReplyWithinCallIntoAndroid> serializer() {
		return ReplyWithinCallIntoAndroidSerializer.INSTANCE;
	}
}
