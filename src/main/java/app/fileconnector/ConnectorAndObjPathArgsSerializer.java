package app.fileconnector;

/**
 * Serializer for ConnectorAndObjPathArgs with connectorId (string, index 0) and objPath (string
 * array, index 1).
 */
public final class ConnectorAndObjPathArgsSerializer implements y2.x_2 {
    public static final ConnectorAndObjPathArgsSerializer INSTANCE = new ConnectorAndObjPathArgsSerializer();
    private static final w2.f_2 descriptor;

    static {
        y2.t0_2 pluginGeneratedSerialDescriptor = new y2.t0_2("app.quateren.jsengine.CallsIntoCore.ConnectorAndObjPathArgs", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.l("connectorId", false);
        pluginGeneratedSerialDescriptor.l("objPath", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final u2.a_2[] a() {
        // The objPath serializer comes from ConnectorAndObjPathArgs.typeSerializers at the same
        // index, 1; entry 0 is null and never read here.
        n1.d_2[] lazyArr = ConnectorAndObjPathArgs.typeSerializers;
        return new u2.a_2[]{y2.e1_2.a, new y2.DelegatingSerializer<>((kotlinx.serialization.KSerializer) lazyArr[1].getValue())};
    }

    @Override
    public final w2.f_2 d() {
        return descriptor;
    }

    @Override
    public final void b(x2.d_2 encoder, Object obj) {
        ConnectorAndObjPathArgs value = (ConnectorAndObjPathArgs) obj;
        d2.g_2.e(value, "value");
        w2.f_2 serialDesc = descriptor;
        x2.b_2 output = encoder.a(serialDesc);
        n1.d_2[] lazyArr = ConnectorAndObjPathArgs.typeSerializers;
        output.v(serialDesc, 0, value.connectorId);
        output.C(serialDesc, 1, (kotlinx.serialization.KSerializer) lazyArr[1].getValue(), value.objPath);
        output.b(serialDesc);
    }

    @Override
    public final Object c(x2.c_2 decoder) {
        w2.f_2 serialDesc = descriptor;
        x2.a_2 input = decoder.a(serialDesc);
        n1.d_2[] lazyArr = ConnectorAndObjPathArgs.typeSerializers;
        String str = null;
        int seen = 0;
        int decodeElementIndex = -1;
        String[] objPath = null;
        boolean running = true;

        while (running) {
            // -1 ends the loop, and indices other than 0 and 1 throw, carrying the offending
            // index.
            decodeElementIndex = input.Q(serialDesc);
            if (decodeElementIndex == -1) {
                running = false;
            } else if (decodeElementIndex == 0) {
                str = input.p(serialDesc, 0);
                // Bits 1 and 2 mark connectorId and objPath, and the constructor requires both.
                seen |= 1;
            } else {
                if (decodeElementIndex != 1) {
                    throw new u2.c_2(decodeElementIndex);
                }
                objPath = (String[]) input.Z(serialDesc, 1, (kotlinx.serialization.KSerializer) lazyArr[1].getValue(), objPath);
                seen |= 2;
            }
        }
        input.b(serialDesc);
        return new ConnectorAndObjPathArgs(seen, str, objPath);
    }
}
