package caps;

import u2.KSerializer;

public final class EncryptWithDeviceKeyArgsCompanion {
    public final KSerializer serializer() {
        return EncryptWithDeviceKeyArgsSerializer.INSTANCE;
    }
}
