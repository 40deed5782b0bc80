package app.fileconnector;

public final class RequestWithinCallIntoJSCompanion {
    /**
     * Returns the single shared serializer instance; repeated calls yield the same object.
     */
    public final u2.a_2 serializer() {
        return RequestWithinCallIntoJSSerializer.INSTANCE;
    }
}
