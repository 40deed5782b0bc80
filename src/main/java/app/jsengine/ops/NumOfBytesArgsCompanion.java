/*
 * Returns the one shared NumOfBytesArgsSerializer instance.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class NumOfBytesArgsCompanion {
	public final KSerializer<NumOfBytesArgs> serializer() {
		return NumOfBytesArgsSerializer.INSTANCE;
	}
}
