package app.fileconnector;

/**
 * Serializer for ReplyWithinCall with id (int, index 0), res (byte array, index 1) and err
 * (string, index 2).
 */
public final class ReplyWithinCallSerializer2 implements y2.x_2 {
    public static final ReplyWithinCallSerializer2 INSTANCE = new ReplyWithinCallSerializer2();
    private static final w2.f_2 descriptor;

    static {
        y2.t0_2 pluginGeneratedSerialDescriptor = new y2.t0_2("app.quateren.jsengine.CallsIntoJS.ReplyWithinCall", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("res", false);
        pluginGeneratedSerialDescriptor.l("err", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final u2.a_2[] a() {
        u2.a_2 str = v2.a_2.e(y2.e1_2.a);
        // Array positions must match the descriptor indices: id, then res, then err.
        return new u2.a_2[]{y2.d0_2.a, y2.i_2.c, str};
    }

    @Override
    public final w2.f_2 d() {
        return descriptor;
    }

    @Override
    public final void b(x2.d_2 encoder, Object obj) {
        ReplyWithinCall value = (ReplyWithinCall) obj;
        d2.g_2.e(value, "value");
        w2.f_2 serialDesc = descriptor;
        x2.b_2 output = encoder.a(serialDesc);
        output.e(0, value.id, serialDesc);
        y2.i_2 kByteArraySerializer = y2.i_2.c;
        output.C(serialDesc, 1, kByteArraySerializer, value.res);
        output.H(serialDesc, 2, y2.e1_2.a, value.err);
        output.b(serialDesc);
    }

    @Override
    public final Object c(x2.c_2 decoder) {
        w2.f_2 serialDesc = descriptor;
        x2.a_2 input = decoder.a(serialDesc);
        int index = 0;
        int seen = 0;
        int decodeIntElement = 0;
        String str = null;
        byte[] res = null;
        int running = 1;

        while (running != 0) {
            index = input.Q(serialDesc);
            if (index == -1) {
                running = 0;
            } else if (index == 0) {
                decodeIntElement = input.F(serialDesc, 0);
                seen |= 1;
            } else if (index == 1) {
                res = (byte[]) input.Z(serialDesc, 1, y2.i_2.c, res);
                seen |= 2;
            } else {
                if (index != 2) {
                    // Any index other than -1, 0, 1 or 2 throws, carrying the offending index.
                    throw new u2.c_2(index);
                }
                str = (String) input.X(serialDesc, 2, y2.e1_2.a, str);
                // Bits 1, 2 and 4 record id, res and err; ReplyWithinCall requires all three (mask
                // 7).
                seen |= 4;
            }
        }
        input.b(serialDesc);
        // The constructor takes err before res, unlike the field order id, res, err.
        return new ReplyWithinCall(seen, decodeIntElement, str, res);
    }
}
