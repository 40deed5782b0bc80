/*
 * Passes the JavaScript engine's termination notice to the JsEngine it was built with, after
 * casting the consumed object to TerminationInfo.
 */
package app.fileconnector;

import androidx.core.util.Consumer;
import androidx.javascriptengine.TerminationInfo;
import kotlin.jvm.internal.Intrinsics;

public final class TerminationCallback implements Consumer {
    public final JsEngine engine;

    public TerminationCallback(JsEngine engine) {
        this.engine = engine;
    }

    /**
     * A null info throws here and never reaches onTerminated.
     */
    @Override
    public final void accept(Object obj) {
        // Any object that is not a TerminationInfo throws ClassCastException here.
        TerminationInfo info = (TerminationInfo) obj;
        Intrinsics.checkNotNull(info);
        this.engine.onTerminated(info);
    }
}
