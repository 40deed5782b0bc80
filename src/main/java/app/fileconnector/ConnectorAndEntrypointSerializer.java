package app.fileconnector;

/**
 * Serializer for ConnectorAndEntrypoint with two required string fields: connectorId at index 0
 * and entrypoint at index 1.
 */
public final class ConnectorAndEntrypointSerializer implements y2.x_2 {
    public static final ConnectorAndEntrypointSerializer INSTANCE = new ConnectorAndEntrypointSerializer();
    private static final w2.f_2 descriptor;

    static {
        y2.t0_2 pluginGeneratedSerialDescriptor = new y2.t0_2("app.quateren.jsengine.CallsIntoCore.ConnectorAndEntrypoint", INSTANCE, 2);
        // Registration order fixes the element indices, so reordering these calls would swap the
        // fields against the writes in b and the index checks in c.
        pluginGeneratedSerialDescriptor.l("connectorId", false);
        pluginGeneratedSerialDescriptor.l("entrypoint", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final u2.a_2[] a() {
        u2.a_2[] kSerializerArr = new u2.a_2[2];
        u2.a_2 kStringSerializer = y2.e1_2.a;
        // Both slots share one string serializer, and slot order follows the descriptor indices.
        kSerializerArr[1] = kStringSerializer;
        kSerializerArr[0] = kStringSerializer;
        return kSerializerArr;
    }

    @Override
    public final w2.f_2 d() {
        return descriptor;
    }

    @Override
    public final void b(x2.d_2 encoder, Object obj) {
        ConnectorAndEntrypoint value = (ConnectorAndEntrypoint) obj;
        d2.g_2.e(value, "value");
        w2.f_2 serialDesc = descriptor;
        x2.b_2 output = encoder.a(serialDesc);
        output.v(serialDesc, 0, value.connectorId);
        output.v(serialDesc, 1, value.entrypoint);
        output.b(serialDesc);
    }

    @Override
    public final Object c(x2.c_2 decoder) {
        w2.f_2 serialDesc = descriptor;
        x2.a_2 input = decoder.a(serialDesc);
        String connectorId = null;
        boolean running = true;
        int seen = 0;
        String entrypoint = null;

        while (running) {
            int decodeElementIndex = input.Q(serialDesc);
            // -1 ends the element loop, and fields may arrive in any order.
            if (decodeElementIndex == -1) {
                running = false;
            } else if (decodeElementIndex == 0) {
                connectorId = input.p(serialDesc, 0);
                // Bit 1 marks connectorId as read and bit 2 marks entrypoint; the constructor
                // rejects any value without both bits (mask 3).
                seen |= 1;
            } else {
                if (decodeElementIndex != 1) {
                    throw new u2.c_2(decodeElementIndex);
                }
                entrypoint = input.p(serialDesc, 1);
                seen |= 2;
            }
        }
        input.b(serialDesc);
        return new ConnectorAndEntrypoint(seen, connectorId, entrypoint);
    }
}
