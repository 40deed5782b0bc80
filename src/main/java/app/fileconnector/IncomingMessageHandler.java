package app.fileconnector;

import androidx.core.util.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class IncomingMessageHandler implements Consumer {
    public final JsEngine engine;

    public IncomingMessageHandler(JsEngine jsEngine) {
        this.engine = jsEngine;
    }

    /**
     * A null response throws here and never reaches onResponse.
     */
    @Override
    public final void accept(Object jsResponse) {
        p.t_2 response = (p.t_2) jsResponse;
        Intrinsics.checkNotNull(response);
        this.engine.onResponse(response);
    }
}
