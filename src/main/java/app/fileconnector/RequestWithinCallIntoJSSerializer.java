package app.fileconnector;

/**
 * Serializer for RequestWithinCallIntoJS with id (int, index 0), fnName (string, index 1) and args
 * (byte array, index 2).
 */
public final class RequestWithinCallIntoJSSerializer implements y2.x_2 {
    public static final RequestWithinCallIntoJSSerializer INSTANCE = new RequestWithinCallIntoJSSerializer();
    private static final w2.f_2 descriptor;

    static {
        y2.t0_2 pluginGeneratedSerialDescriptor = new y2.t0_2("app.quateren.jsengine.CallsIntoJS.RequestWithinCallIntoJS", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("fnName", false);
        pluginGeneratedSerialDescriptor.l("args", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final u2.a_2[] a() {
        u2.a_2 kStringSerializer = y2.e1_2.a;
        return new u2.a_2[]{y2.d0_2.a, kStringSerializer, y2.i_2.c};
    }

    @Override
    public final w2.f_2 d() {
        return descriptor;
    }

    @Override
    public final void b(x2.d_2 encoder, Object obj) {
        RequestWithinCallIntoJS value = (RequestWithinCallIntoJS) obj;
        d2.g_2.e(value, "value");
        w2.f_2 serialDesc = descriptor;
        x2.b_2 output = encoder.a(serialDesc);
        // The object's requestId field is written under the serial name "id".
        output.e(0, value.requestId, serialDesc);
        output.v(serialDesc, 1, value.fnName);
        y2.i_2 kByteArraySerializer = y2.i_2.c;
        output.C(serialDesc, 2, kByteArraySerializer, value.args);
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
        byte[] args = null;
        int running = 1;

        while (running != 0) {
            index = input.Q(serialDesc);
            if (index == -1) {
                running = 0;
            } else if (index == 0) {
                decodeIntElement = input.F(serialDesc, 0);
                // Bits 1, 2 and 4 track id, fnName and args, and any index beyond 2 throws.
                seen |= 1;
            } else if (index == 1) {
                str = input.p(serialDesc, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new u2.c_2(index);
                }
                args = (byte[]) input.Z(serialDesc, 2, y2.i_2.c, args);
                seen |= 4;
            }
        }
        input.b(serialDesc);
        // The seen mask goes first, then the fields in index order.
        return new RequestWithinCallIntoJS(seen, decodeIntElement, str, args);
    }
}
