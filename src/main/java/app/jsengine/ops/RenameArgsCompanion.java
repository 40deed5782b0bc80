/*
 * Returns the one shared RenameArgsSerializer instance.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class RenameArgsCompanion {
	public final KSerializer<RenameArgs> serializer() {
		return RenameArgsSerializer.INSTANCE;
	}
}
