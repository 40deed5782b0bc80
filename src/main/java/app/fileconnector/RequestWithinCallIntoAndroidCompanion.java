package app.fileconnector;

public final class RequestWithinCallIntoAndroidCompanion {
    /**
     * Returns the single shared serializer instance; repeated calls yield the same object.
     */
    public final u2.a_2 serializer() {
        return RequestWithinCallIntoAndroidSerializer.INSTANCE;
    }
}
