/*
 * Returns the shared ObjPathArgsSerializer singleton as the serializer for ObjPathArgs.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class ObjPathArgsCompanion
{
	public final KSerializer<ObjPathArgs> serializer() {
		return ObjPathArgsSerializer.INSTANCE;
	}
}
