package app.fileconnector;

import kotlin.jvm.internal.Intrinsics;

public final class IncomingMessageHandler {
    public final JsEngine engine;

    public IncomingMessageHandler(JsEngine jsEngine) {
        this.engine = jsEngine;
    }

    /**
     * A null response throws here and never reaches onResponse.
     */
    public final void accept(Object jsResponse) {
        p.t_2 response = (p.t_2) jsResponse;
        Intrinsics.checkNotNull(response);
        this.engine.onResponse(response);
    }
}
