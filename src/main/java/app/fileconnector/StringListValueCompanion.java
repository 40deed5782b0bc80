package app.fileconnector;

public final class StringListValueCompanion {
    /**
     * Returns the shared singleton, so every caller gets the same serializer and descriptor.
     */
    public final u2.a_2 serializer() {
        return StringListValueSerializer.INSTANCE;
    }
}
