/*
 * Returns the single StringValueSerializer instance used for StringValue.
 */
package app.fileconnector;

import kotlinx.serialization.KSerializer;

public final class StringValueCompanion {
	public final KSerializer<StringValue> serializer() {
		return StringValueSerializer.INSTANCE;
	}
}
