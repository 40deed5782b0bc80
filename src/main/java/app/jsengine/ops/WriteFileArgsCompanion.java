/*
 * Returns the shared WriteFileArgsSerializer singleton as the serializer for WriteFileArgs.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class WriteFileArgsCompanion
{
	public final KSerializer<WriteFileArgs> serializer() {
		return WriteFileArgsSerializer.INSTANCE;
	}
}
