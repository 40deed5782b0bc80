/*
 * Returns the shared CopyFileArgsSerializer singleton as the serializer for CopyFileArgs.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class CopyFileArgsCompanion
{
	public final KSerializer<CopyFileArgs> serializer() {
		return CopyFileArgsSerializer.INSTANCE;
	}
}
