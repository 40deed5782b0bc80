package app.jsengine.ops;

public final class WSOpeningReplySerializer implements y2.x_2 {
    public static final WSOpeningReplySerializer INSTANCE = new WSOpeningReplySerializer();
    private static final w2.f_2 descriptor;

    @Override
    public u2.a_2[] a() {
        return new u2.a_2[]{y2.d0_2.a, y2.d0_2.a};
    }

    @Override
    public void b(x2.d_2 encoder, Object value) {
        WsOpeningReply reply = (WsOpeningReply)value;
        d2.g_2.e(reply, "value");
        w2.f_2 descriptor = WSOpeningReplySerializer.descriptor;
        x2.b_2 output = encoder.a(descriptor);
        output.e(0, reply.status, descriptor);
        output.e(1, reply.socketId, descriptor);
        output.b(descriptor);
    }

    @Override
    public Object c(x2.c_2 decoder) {
        w2.f_2 descriptor = WSOpeningReplySerializer.descriptor;
        x2.a_2 input = decoder.a(descriptor);
        input.getClass();
        int status = 0;
        int socketId = 0;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = input.Q(descriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                status = input.F(descriptor, 0);
                seen |= 0x1;
            } else {
                if (index != 1) {
                    throw new u2.c_2(index);
                }
                socketId = input.F(descriptor, 1);
                seen |= 0x2;
            }
        }
        input.b(descriptor);
        return new WsOpeningReply(seen, status, socketId);
    }

    @Override
    public w2.f_2 d() {
        return descriptor;
    }

    static {
        y2.t0_2 generatedDescriptor = new y2.t0_2("app.quateren.jsengine.ops.OpenWebSocketFn.WSOpeningReply", WSOpeningReplySerializer.INSTANCE, 2);
        generatedDescriptor.l("status", false);
        generatedDescriptor.l("socketId", false);
        descriptor = generatedDescriptor;
    }
}
