package app.fileconnector;

/**
 * Serializer for RequestWithinCallIntoAndroid with id (int, index 0) and args (byte array, index
 * 1).
 */
public final class RequestWithinCallIntoAndroidSerializer implements y2.x_2 {
    public static final RequestWithinCallIntoAndroidSerializer INSTANCE = new RequestWithinCallIntoAndroidSerializer();
    private static final w2.f_2 descriptor;

    static {
        y2.t0_2 pluginGeneratedSerialDescriptor = new y2.t0_2("app.quateren.jsengine.InjectedFn.RequestWithinCallIntoAndroid", INSTANCE, 2);
        // These indices must match the slot order in a() and the writes in b.
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("args", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final u2.a_2[] a() {
        y2.i_2 kByteArraySerializer = y2.i_2.c;
        return new u2.a_2[]{y2.d0_2.a, kByteArraySerializer};
    }

    @Override
    public final w2.f_2 d() {
        return descriptor;
    }

    @Override
    public final void b(x2.d_2 encoder, Object obj) {
        RequestWithinCallIntoAndroid value = (RequestWithinCallIntoAndroid) obj;
        d2.g_2.e(value, "value");
        w2.f_2 serialDesc = descriptor;
        x2.b_2 output = encoder.a(serialDesc);
        output.e(0, value.id, serialDesc);
        y2.i_2 kByteArraySerializer = y2.i_2.c;
        output.C(serialDesc, 1, kByteArraySerializer, value.args);
        output.b(serialDesc);
    }

    @Override
    public final Object c(x2.c_2 decoder) {
        w2.f_2 serialDesc = descriptor;
        x2.a_2 input = decoder.a(serialDesc);
        int index = 0;
        int seen = 0;
        int decodeIntElement = 0;
        byte[] args = null;
        int running = 1;

        while (running != 0) {
            index = input.Q(serialDesc);
            if (index == -1) {
                running = 0;
            } else if (index == 0) {
                decodeIntElement = input.F(serialDesc, 0);
                // Bits 1 and 2 record id and args, and the constructor demands both (mask 3).
                seen |= 1;
            } else {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 throws, carrying the offending index.
                    throw new u2.c_2(index);
                }
                args = (byte[]) input.Z(serialDesc, 1, y2.i_2.c, args);
                seen |= 2;
            }
        }
        input.b(serialDesc);
        // The constructor takes args first, then the seen mask, then id.
        return new RequestWithinCallIntoAndroid(args, seen, decodeIntElement);
    }
}
