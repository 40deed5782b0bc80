/*
 * Returns the one shared FdTruncateArgsSerializer instance used to encode and decode
 * FdTruncateArgs.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class FdTruncateArgsCompanion {
	public final KSerializer<FdTruncateArgs> serializer() {
		return FdTruncateArgsSerializer.INSTANCE;
	}
}
