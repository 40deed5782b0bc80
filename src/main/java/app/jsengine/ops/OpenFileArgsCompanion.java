/*
 * Returns the one shared OpenFileArgsSerializer instance that FsOpenHandler decodes with.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class OpenFileArgsCompanion {
	public final KSerializer<OpenFileArgs> serializer() {
		return OpenFileArgsSerializer.INSTANCE;
	}
}
