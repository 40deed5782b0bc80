package app.jsengine.ops;

/**
 * Returns the single NumOfBytesArgsSerializer for decoding NumOfBytesArgs values.
 */
public final class NumOfBytesArgsCompanion {
	public final u2.a_2 serializer() {
		return NumOfBytesArgsSerializer.instance;
	}
}
