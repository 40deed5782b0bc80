package caps;

import kotlinx.serialization.KSerializer;

public final class DecryptWithDeviceKeyArgsCompanion {
    public final KSerializer serializer() {
        return DecryptWithDeviceKeyArgsSerializer.INSTANCE;
    }
}
