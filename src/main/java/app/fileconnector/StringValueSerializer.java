package app.fileconnector;

/**
 * Serializer for StringValue, which has one required string element "value" at index 0.
 */
public final class StringValueSerializer implements y2.x_2 {
    public static final StringValueSerializer INSTANCE = new StringValueSerializer();

    private static final w2.f_2 descriptor;

    static {
        y2.t0_2 serialDescriptor = new y2.t0_2("app.quateren.jsengine.CommonProtoBufs.StringValue", INSTANCE, 1);
        serialDescriptor.l("value", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final u2.a_2[] a() {
        return new u2.a_2[]{y2.e1_2.a};
    }

    @Override
    public final void b(x2.d_2 encoder, Object value) {
        StringValue stringValue = (StringValue) value;
        d2.g_2.e(stringValue, "value");
        w2.f_2 serialDescriptor = descriptor;
        x2.b_2 beginStructure = encoder.a(serialDescriptor);
        beginStructure.v(serialDescriptor, 0, stringValue.value);
        beginStructure.b(serialDescriptor);
    }

    @Override
    public final Object c(x2.c_2 decoder) {
        w2.f_2 serialDescriptor = descriptor;
        x2.a_2 compositeDecoder = decoder.a(serialDescriptor);
        // getClass() throws NullPointerException here if no decoder came back.
        compositeDecoder.getClass();
        String text = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            int elementIndex = compositeDecoder.Q(serialDescriptor);
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex == 0) {
                text = compositeDecoder.p(serialDescriptor, 0);
                // There is only one element, so plain assignment of the mask is enough.
                seenMask = 1;
            } else {
                // Indexes other than 0 are rejected, not skipped.
                throw new u2.c_2(elementIndex);
            }
        }
        compositeDecoder.b(serialDescriptor);
        // A seenMask of 0 here means "value" never arrived and text is still null.
        return new StringValue(seenMask, text);
    }

    @Override
    public final w2.f_2 d() {
        return descriptor;
    }
}
