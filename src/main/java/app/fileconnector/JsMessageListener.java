package app.fileconnector;

import androidx.javascriptengine.JavaScriptConsoleCallback.ConsoleMessage;
import app.util.AppUtils;
import webview.compat.WebViewCompatHolder;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JsMessageListener implements Function1 {
    public final int mode;
    public final JsEngine engine;

    public JsMessageListener(JsEngine engine, int mode) {
        this.mode = mode;
        this.engine = engine;
    }

    @Override
    public final Object invoke(Object arg) {
        // Mode 0 hands every message straight to the engine. Any other mode handles framed port
        // messages first, then falls back to onConsoleLog.
        int currentMode = this.mode;
        ConsoleMessage message = (ConsoleMessage) arg;
        switch (currentMode) {
            case 0:
                Intrinsics.checkNotNullParameter(message, "message");
                this.engine.onConsoleLog(message);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(message, "message");
                JsEngine jsEngine = this.engine;
                WebViewCompatHolder registry = jsEngine.portRegistry;
                String text = message.getMessage();
                Intrinsics.checkNotNullExpressionValue(text, "getMessage(...)");
                // Fails fast if registry is null. The engine sets registry only when it creates this
                // listener with mode 1, so a null registry here means the listener and engine
                // disagree.
                Objects.requireNonNull(registry);
                // A message framed by "~*~" carries only a port name; its payload is fetched from the engine.
                if (StringsKt.startsWith(text, "~*~", false) && text.endsWith("~*~")) {
                    // The bounds 3 and length - 3 match the three-character marker at each end.
                    String portName = StringsKt.substring(text, AppUtils.makeRange(3, text.length() - 3));
                    Function1 listener = (Function1) ((ConcurrentHashMap) registry.first).get(portName);
                    if (listener != null) {
                        JsEngine owner = (JsEngine) registry.second;
                        // Extraction runs on the executor because MessageExtractor blocks on a
                        // script future, and that would stall the thread delivering messages.
                        owner.executor.execute(new MessageExtractor(registry, portName, owner, listener));
                    } else {
                        // An unknown port name is treated as an ordinary message, not dropped.
                        jsEngine.onConsoleLog(message);
                    }
                } else {
                    jsEngine.onConsoleLog(message);
                }
                return Unit.INSTANCE;
        }
    }
}
