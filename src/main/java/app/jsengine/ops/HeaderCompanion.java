package app.jsengine.ops;

/**
 * Returns the single HeaderSerializer for decoding and encoding Header values.
 */
public final class HeaderCompanion {
	public final u2.a_2 serializer() {
		return HeaderSerializer.instance;
	}
}
