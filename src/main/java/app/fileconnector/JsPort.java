package app.fileconnector;

import android.os.HandlerThread;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A named port between Android and an isolate. What the isolate sends on it goes to listener, and
 * send passes bytes to the isolate through sink.
 */
public final class JsPort {
    public final String name;
    public final ByteSink sink;
    public Function1 listener;
    /** The thread that serves this port's messages, when it has one of its own. */
    public HandlerThread handlerThread;

    /**
     * connect registers the port under name with its inbound handler and gives back the sink.
     */
    public JsPort(String name, Function2 connect) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.sink = (ByteSink) connect.invoke(name, new PortMessageHandler(this, 0));
    }

    public final void send(byte[] msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.sink.send(msg);
    }

    /** Hands msg to the listener; a port with no listener set throws. */
    public final void receive(byte[] msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Function1 current = this.listener;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        current.invoke(msg);
    }

    public final void resetListener() {
        this.listener = null;
    }
}
