package app.jsengine.ops;

/**
 * Returns FdArgsSerializer.INSTANCE, the same serializer FdArgs names when a decode fails.
 */
public final class FdArgsCompanion {
	public final u2.a_2 serializer() {
		return FdArgsSerializer.INSTANCE;
	}
}
