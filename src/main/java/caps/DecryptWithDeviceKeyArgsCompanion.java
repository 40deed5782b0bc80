package caps;

import u2.KSerializer;

public final class DecryptWithDeviceKeyArgsCompanion {
    public final KSerializer serializer() {
        return DecryptWithDeviceKeyArgsSerializer.INSTANCE;
    }
}
