/*
 * Returns the one shared ReadFdPosArgSerializer instance.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class ReadFdPosArgCompanion {
	public final KSerializer<ReadFdPosArg> serializer() {
		return ReadFdPosArgSerializer.INSTANCE;
	}
}
