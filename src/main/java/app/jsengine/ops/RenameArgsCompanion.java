package app.jsengine.ops;

/**
 * Returns the single RenameArgsSerializer for decoding RenameArgs values.
 */
public final class RenameArgsCompanion {
	public final u2.a_2 serializer() {
		return RenameArgsSerializer.instance;
	}
}
