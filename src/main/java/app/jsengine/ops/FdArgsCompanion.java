/*
 * Returns the one shared FdArgsSerializer instance that encodes and decodes FdArgs.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class FdArgsCompanion {
	public final KSerializer<FdArgs> serializer() {
		return FdArgsSerializer.INSTANCE;
	}
}
