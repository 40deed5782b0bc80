package app.jsengine.ops;

public final class OpenWSArgsSerializer implements y2.x_2 {
    public static final OpenWSArgsSerializer INSTANCE = new OpenWSArgsSerializer();
    private static final w2.f_2 descriptor;

    @Override
    public u2.a_2[] a() {
        return new u2.a_2[]{y2.e1_2.a, y2.e1_2.a};
    }

    @Override
    public void b(x2.d_2 encoder, Object value) {
        OpenWSArgs args = (OpenWSArgs)value;
        d2.g_2.e(args, "value");
        w2.f_2 descriptor = OpenWSArgsSerializer.descriptor;
        x2.b_2 output = encoder.a(descriptor);
        output.v(descriptor, 0, args.url);
        output.v(descriptor, 1, args.sessionId);
        output.b(descriptor);
    }

    @Override
    public Object c(x2.c_2 decoder) {
        w2.f_2 descriptor = OpenWSArgsSerializer.descriptor;
        x2.a_2 input = decoder.a(descriptor);
        input.getClass();
        String url = null;
        String sessionId = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = input.Q(descriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                url = input.p(descriptor, 0);
                seen |= 0x1;
            } else {
                if (index != 1) {
                    throw new u2.c_2(index);
                }
                sessionId = input.p(descriptor, 1);
                seen |= 0x2;
            }
        }
        input.b(descriptor);
        return new OpenWSArgs(seen, url, sessionId);
    }

    @Override
    public w2.f_2 d() {
        return descriptor;
    }

    static {
        y2.t0_2 generatedDescriptor = new y2.t0_2("app.quateren.jsengine.ops.OpenWebSocketFn.OpenWSArgs", OpenWSArgsSerializer.INSTANCE, 2);
        generatedDescriptor.l("url", false);
        generatedDescriptor.l("sessionId", false);
        descriptor = generatedDescriptor;
    }
}
