package app.jsengine.ops;

/**
 * Returns the single ReadFdPosArgSerializer for decoding ReadFdPosArg values.
 */
public final class ReadFdPosArgCompanion {
	public final u2.a_2 serializer() {
		return ReadFdPosArgSerializer.instance;
	}
}
