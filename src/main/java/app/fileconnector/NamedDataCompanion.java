/*
 * Returns the single NamedDataSerializer instance used for NamedData.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class NamedDataCompanion {
	public final KSerializer<NamedData> serializer() {
		return NamedDataSerializer.INSTANCE;
	}
}
