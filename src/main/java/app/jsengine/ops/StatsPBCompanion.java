/*
 * Returns the shared StatsPBSerializer singleton as the serializer for StatsPB.
 */
package app.jsengine.ops;

import kotlinx.serialization.KSerializer;

public final class StatsPBCompanion
{
	public final KSerializer<StatsPB> serializer() {
		return StatsPBSerializer.INSTANCE;
	}
}
