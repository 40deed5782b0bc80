package app.fileconnector;

public final class ConnectorAndObjPathArgsCompanion {
    public final u2.a_2 serializer() {
        // Returns the single shared serializer instance; repeated calls yield the same object.
        return ConnectorAndObjPathArgsSerializer.INSTANCE;
    }
}
