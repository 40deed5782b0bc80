/*
 * Returns the single AppDomainArgsSerializer instance used for AppDomainArgs.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class AppDomainArgsCompanion {
	public final KSerializer<AppDomainArgs> serializer() {
		return AppDomainArgsSerializer.INSTANCE;
	}
}
