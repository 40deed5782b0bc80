package app.fileconnector;

public final class ConnectorAndEntrypointCompanion {
    /**
     * Returns the single shared serializer instance; repeated calls yield the same object.
     */
    public final u2.a_2 serializer() {
        return ConnectorAndEntrypointSerializer.INSTANCE;
    }
}
