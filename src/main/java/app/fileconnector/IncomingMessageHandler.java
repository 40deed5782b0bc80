package app.fileconnector;

import androidx.core.util.Consumer;
import androidx.javascriptengine.TerminationInfo;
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
        TerminationInfo response = (TerminationInfo) jsResponse;
        Intrinsics.checkNotNull(response);
        this.engine.onResponse(response);
    }
}
