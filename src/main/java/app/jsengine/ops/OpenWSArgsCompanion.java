package app.jsengine.ops;

public final class OpenWSArgsCompanion {
    public final u2.a_2 serializer() {
        return OpenWSArgsSerializer.INSTANCE;
    }
}
