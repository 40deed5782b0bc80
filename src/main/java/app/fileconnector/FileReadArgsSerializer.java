package app.fileconnector;

/**
 * Serializer for FileReadArgs. Its four required elements are connectorId, path, start and end, at
 * indexes 0 to 3.
 */
public final class FileReadArgsSerializer implements y2.x_2 {
    public static final FileReadArgsSerializer INSTANCE = new FileReadArgsSerializer();

    private static final w2.f_2 descriptor;

    static {
        // Keep the serial name as it stands; it need not match this package. The order of the l()
        // calls below fixes the indexes used in b() and c().
        y2.t0_2 serialDescriptor = new y2.t0_2("app.quateren.jsengine.CallsIntoCore.FileReadArgs", INSTANCE, 4);
        serialDescriptor.l("connectorId", false);
        serialDescriptor.l("path", false);
        serialDescriptor.l("start", false);
        serialDescriptor.l("end", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final u2.a_2[] a() {
        u2.a_2 stringSerializer = y2.e1_2.a;
        u2.a_2 intSerializer = y2.d0_2.a;
        // This order must match the element indexes: two strings, then two ints.
        return new u2.a_2[]{stringSerializer, stringSerializer, intSerializer, intSerializer};
    }

    @Override
    public final void b(x2.d_2 encoder, Object value) {
        FileReadArgs fileReadArgs = (FileReadArgs) value;
        d2.g_2.e(fileReadArgs, "value");
        w2.f_2 serialDescriptor = descriptor;
        x2.b_2 beginStructure = encoder.a(serialDescriptor);
        beginStructure.v(serialDescriptor, 0, fileReadArgs.connectorId);
        beginStructure.v(serialDescriptor, 1, fileReadArgs.path);
        beginStructure.e(2, fileReadArgs.start, serialDescriptor);
        beginStructure.e(3, fileReadArgs.end, serialDescriptor);
        beginStructure.b(serialDescriptor);
    }

    @Override
    public final Object c(x2.c_2 decoder) {
        w2.f_2 serialDescriptor = descriptor;
        x2.a_2 compositeDecoder = decoder.a(serialDescriptor);
        // getClass() throws NullPointerException here if no decoder came back.
        compositeDecoder.getClass();
        String connectorId = null;
        boolean reading = true;
        // bit n is set once element n has been decoded
        int seenMask = 0;
        int start = 0;
        int end = 0;
        String path = null;
        while (reading) {
            // Elements may arrive in any order, and -1 ends the loop.
            int elementIndex = compositeDecoder.Q(serialDescriptor);
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            if (elementIndex == 3) {
                                end = compositeDecoder.F(serialDescriptor, 3);
                                seenMask |= 8;
                            } else {
                                // Any index outside 0 to 3 is rejected, not skipped.
                                throw new u2.c_2(elementIndex);
                            }
                        } else {
                            start = compositeDecoder.F(serialDescriptor, 2);
                            seenMask |= 4;
                        }
                    } else {
                        path = compositeDecoder.p(serialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    connectorId = compositeDecoder.p(serialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.b(serialDescriptor);
        // The constructor checks seenMask, so a missing element fails here rather than later.
        return new FileReadArgs(seenMask, start, end, connectorId, path);
    }

    @Override
    public final w2.f_2 d() {
        return descriptor;
    }
}
