package app.fileconnector;

/**
 * Gives access to the single StringValueSerializer instance used for StringValue.
 */
public final class StringValueCompanion {
	public final u2.a_2 serializer() {
		return StringValueSerializer.INSTANCE;
	}
}
