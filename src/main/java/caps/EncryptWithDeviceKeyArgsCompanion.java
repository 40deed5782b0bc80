package caps;

import kotlinx.serialization.KSerializer;

public final class EncryptWithDeviceKeyArgsCompanion {
    public final KSerializer serializer() {
        return EncryptWithDeviceKeyArgsSerializer.INSTANCE;
    }
}
