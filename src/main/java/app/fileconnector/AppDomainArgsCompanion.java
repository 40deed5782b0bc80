package app.fileconnector;

/**
 * Gives access to the single AppDomainArgsSerializer instance used for AppDomainArgs.
 */
public final class AppDomainArgsCompanion {
	public final u2.a_2 serializer() {
		return AppDomainArgsSerializer.INSTANCE;
	}
}
