package app.jsengine.ops;

public final class DirRecursiveArgsCompanion {
    public final u2.a_2 serializer() {
        return DirRecursiveArgsSerializer.INSTANCE;
    }
}
