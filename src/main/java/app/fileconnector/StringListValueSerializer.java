package app.fileconnector;

import java.util.List;

/**
 * Serializer for StringListValue, which has a single required element "values" at index 0.
 */
public final class StringListValueSerializer implements y2.x_2 {
    public static final StringListValueSerializer INSTANCE = new StringListValueSerializer();

    private static final w2.f_2 descriptor;

    static {
        y2.t0_2 serialDescriptor = new y2.t0_2("app.quateren.jsengine.CommonProtoBufs.StringListValue", INSTANCE, 1);
        serialDescriptor.l("values", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final u2.a_2[] a() {
        // a(), b() and c() all take the same child serializer from
        // StringListValue.childSerializers. Changing it in only one of them breaks round trips.
        return new u2.a_2[]{new y2.DelegatingSerializer<>((kotlinx.serialization.KSerializer) StringListValue.childSerializers[0].getValue())};
    }

    @Override
    public final void b(x2.d_2 encoder, Object value) {
        StringListValue stringListValue = (StringListValue) value;
        d2.g_2.e(stringListValue, "value");
        w2.f_2 serialDescriptor = descriptor;
        x2.b_2 beginStructure = encoder.a(serialDescriptor);
        beginStructure.C(serialDescriptor, 0, (kotlinx.serialization.KSerializer) StringListValue.childSerializers[0].getValue(), stringListValue.values);
        beginStructure.b(serialDescriptor);
    }

    @Override
    public final Object c(x2.c_2 decoder) {
        w2.f_2 serialDescriptor = descriptor;
        x2.a_2 compositeDecoder = decoder.a(serialDescriptor);
        n1.d_2[] childSerializers = StringListValue.childSerializers;
        compositeDecoder.getClass();
        List list = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            int elementIndex = compositeDecoder.Q(serialDescriptor);
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex == 0) {
                list = (List) compositeDecoder.Z(serialDescriptor, 0, (kotlinx.serialization.KSerializer) childSerializers[0].getValue(), list);
                // Plain assignment is enough because there is only one element. A repeated element
                // 0 still leaves the mask at 1.
                seenMask = 1;
            } else {
                throw new u2.c_2(elementIndex);
            }
        }
        compositeDecoder.b(serialDescriptor);
        // If "values" never arrived, seenMask is still 0 and the constructor rejects it.
        return new StringListValue(seenMask, list);
    }

    @Override
    public final w2.f_2 d() {
        return descriptor;
    }
}
