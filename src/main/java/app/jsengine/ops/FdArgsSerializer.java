package app.jsengine.ops;

public final class FdArgsSerializer implements y2.x_2 {
    public static final FdArgsSerializer INSTANCE = new FdArgsSerializer();
    private static final w2.f_2 descriptor;

    @Override
    public u2.a_2[] a() {
        return new u2.a_2[]{y2.d0_2.a};
    }

    @Override
    public void b(x2.d_2 encoder, Object value) {
        FdArgs args = (FdArgs)value;
        d2.g_2.e(args, "value");
        w2.f_2 descriptor = FdArgsSerializer.descriptor;
        x2.b_2 output = encoder.a(descriptor);
        output.e(0, args.fd, descriptor);
        output.b(descriptor);
    }

    @Override
    public Object c(x2.c_2 decoder) {
        w2.f_2 descriptor = FdArgsSerializer.descriptor;
        x2.a_2 input = decoder.a(descriptor);
        input.getClass();
        int fd = 0;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = input.Q(descriptor);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    throw new u2.c_2(index);
                }
                fd = input.F(descriptor, 0);
                seen |= 0x1;
            }
        }
        input.b(descriptor);
        return new FdArgs(seen, fd);
    }

    @Override
    public w2.f_2 d() {
        return descriptor;
    }

    static {
        y2.t0_2 generatedDescriptor = new y2.t0_2("app.quateren.jsengine.ops.FhOp.FdArgs", FdArgsSerializer.INSTANCE, 1);
        generatedDescriptor.l("fd", false);
        descriptor = generatedDescriptor;
    }
}
