package app.fileconnector;

import kotlin.jvm.functions.Function1;

public final class PortMessageHandler implements c2.l {
    /** Selects how a message is handled in {@link #h(Object)}. */
    public final int kind;
    public final JsPort port;

    public PortMessageHandler(JsPort port, int kind) {
        this.kind = kind;
        this.port = port;
    }

    @Override
    public final Object h(Object o) {
        byte[] it = (byte[]) o;
        switch (kind) {
            case 0:
                {
                    d2.g_2.e(it, "msg");
                    // Kind 0 forwards to the port's current listener. With no listener set, the
                    // message is not delivered.
                    Function1 listener = port.listener;
                    if (listener == null) {
                        d2.g_2.j("listener");
                        throw null;
                    }
                    listener.invoke(it);
                    break;
                }
            // Kind 1 and any other value both deliver through port.receive.
            case 1:
                d2.g_2.e(it, "msg");
                port.receive(it);
                break;
            default:
                d2.g_2.e(it, "msg");
                port.receive(it);
                break;
        }
        return n1.v_2.a;
    }
}
