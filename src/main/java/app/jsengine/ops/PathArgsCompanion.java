package app.jsengine.ops;

public final class PathArgsCompanion {
    public final u2.a_2 serializer() {
        return PathArgsSerializer.INSTANCE;
    }
}
