package app.jsengine.ops;

/**
 * Returns the single OpenFileArgsSerializer, which FsOpenHandler uses to decode fs_open arguments.
 */
public final class OpenFileArgsCompanion {
	public final u2.a_2 serializer() {
		return OpenFileArgsSerializer.instance;
	}
}
