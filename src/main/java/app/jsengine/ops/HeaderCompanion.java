/*
 * Returns the one shared HeaderSerializer instance.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class HeaderCompanion {
	public final KSerializer<Header> serializer() {
		return HeaderSerializer.INSTANCE;
	}
}
