package app.jsengine.ops;

public final class MillisArgsCompanion {
    public final u2.a_2 serializer() {
        return MillisArgsSerializer.INSTANCE;
    }
}
