package app.jsengine.ops;

/**
 * Returns the single FdTruncateArgsSerializer for decoding FdTruncateArgs values.
 */
public final class FdTruncateArgsCompanion {
	public final u2.a_2 serializer() {
		return FdTruncateArgsSerializer.instance;
	}
}
