package app.fileconnector;

/**
 * Gives access to the single ReplyWithinCallSerializer instance used for replies.
 */
public final class ReplyWithinCallCompanion {
	public final u2.a_2 serializer() {
		return ReplyWithinCallSerializer.INSTANCE;
	}
}
