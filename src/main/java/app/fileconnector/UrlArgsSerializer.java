package app.fileconnector;

/**
 * Serializer for UrlArgs, which has one required string element "url" at index 0.
 */
public final class UrlArgsSerializer implements y2.x_2 {
    public static final UrlArgsSerializer INSTANCE = new UrlArgsSerializer();

    private static final w2.f_2 descriptor;

    static {
        y2.t0_2 serialDescriptor = new y2.t0_2("app.quateren.jsengine.CallsIntoCore.UrlArgs", INSTANCE, 1);
        serialDescriptor.l("url", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final u2.a_2[] a() {
        return new u2.a_2[]{y2.e1_2.a};
    }

    @Override
    public final void b(x2.d_2 encoder, Object value) {
        UrlArgs urlArgs = (UrlArgs) value;
        d2.g_2.e(urlArgs, "value");
        w2.f_2 serialDescriptor = descriptor;
        x2.b_2 beginStructure = encoder.a(serialDescriptor);
        beginStructure.v(serialDescriptor, 0, urlArgs.url);
        beginStructure.b(serialDescriptor);
    }

    @Override
    public final Object c(x2.c_2 decoder) {
        w2.f_2 serialDescriptor = descriptor;
        x2.a_2 compositeDecoder = decoder.a(serialDescriptor);
        // getClass() throws NullPointerException here if no decoder came back.
        compositeDecoder.getClass();
        String url = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            int elementIndex = compositeDecoder.Q(serialDescriptor);
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex == 0) {
                url = compositeDecoder.p(serialDescriptor, 0);
                // There is only one element, so plain assignment of the mask is enough.
                seenMask = 1;
            } else {
                // Indexes other than 0 are rejected, not skipped.
                throw new u2.c_2(elementIndex);
            }
        }
        compositeDecoder.b(serialDescriptor);
        // A seenMask of 0 here means "url" never arrived and url is still null.
        return new UrlArgs(seenMask, url);
    }

    @Override
    public final w2.f_2 d() {
        return descriptor;
    }
}
