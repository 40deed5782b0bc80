package app.jsengine.ops;

public final class WSOpeningReplyCompanion {
    public final u2.a_2 serializer() {
        return WSOpeningReplySerializer.INSTANCE;
    }
}
