/*
 * Forwards each byte message from a port. Kind 0 hands it to the port's current listener; every
 * other kind passes it to JsPort.receive. The result is always Unit.
 */
package app.fileconnector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PortMessageHandler implements Function1 {
    /** Selects how a message is handled in {@link #invoke(Object)}. */
    public final int kind;
    public final JsPort port;

    public PortMessageHandler(JsPort port, int kind) {
        this.kind = kind;
        this.port = port;
    }

    @Override
    public final Object invoke(Object arg) {
        byte[] msg = (byte[]) arg;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    // The listener is read at call time, so a listener set later by
                    // JsFunctionHandler.attach still receives messages. If no listener is set yet,
                    // an uninitialized-property exception is thrown.
                    Function1 listener = port.listener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    listener.invoke(msg);
                    break;
                }
            case 1:
                Intrinsics.checkNotNullParameter(msg, "msg");
                port.receive(msg);
                break;
            default:
                Intrinsics.checkNotNullParameter(msg, "msg");
                port.receive(msg);
                break;
        }
        return Unit.INSTANCE;
    }
}
