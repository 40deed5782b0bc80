package app.fileconnector;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the single ReplyWithinCallSerializer instance used for replies.
 */
public final class ReplyWithinCallCompanion {
	public final KSerializer serializer() {
		return ReplyWithinCallSerializer.INSTANCE;
	}
}
