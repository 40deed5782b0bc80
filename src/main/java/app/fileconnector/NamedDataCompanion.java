package app.fileconnector;

/**
 * Gives access to the single NamedDataSerializer instance used for NamedData.
 */
public final class NamedDataCompanion {
	public final u2.a_2 serializer() {
		return NamedDataSerializer.INSTANCE;
	}
}
