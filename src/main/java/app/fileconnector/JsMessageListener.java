package app.fileconnector;

import androidx.javascriptengine.JavaScriptConsoleCallback.ConsoleMessage;
import app.util.AppUtils;
import webview.compat.WebViewCompatHolder;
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
    public final Object invoke(Object obj) {
        // Mode 0 hands every message straight to the engine. Any other mode handles framed port
        // messages first, then falls back to onMessage.
        int currentMode = this.mode;
        ConsoleMessage message = (ConsoleMessage) obj;
        switch (currentMode) {
            case 0:
                Intrinsics.checkNotNullParameter(message, "message");
                this.engine.onMessage(message);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(message, "message");
                JsEngine jsEngine = this.engine;
                WebViewCompatHolder bridge = jsEngine.bridge;
                String messageStr = message.getMessage();
                Intrinsics.checkNotNullExpressionValue(messageStr, "getMessage(...)");
                // Fails fast if bridge is null. The engine sets bridge only when it creates this
                // listener with mode 1, so a null bridge here means the listener and engine
                // disagree.
                bridge.getClass();
                // A message framed by "~*~" carries only a port name; its payload is fetched from the engine.
                if (StringsKt.startsWith(messageStr, "~*~", false) && messageStr.endsWith("~*~")) {
                    // The bounds 3 and length - 3 match the three-character marker at each end.
                    String portName = StringsKt.substring(messageStr, AppUtils.makeRange(3, messageStr.length() - 3));
                    Function1 listener = (Function1) ((ConcurrentHashMap) bridge.first).get(portName);
                    if (listener != null) {
                        JsEngine jsEngine2 = (JsEngine) bridge.second;
                        // Extraction runs on the executor because MessageExtractor blocks on a
                        // script future, and that would stall the thread delivering messages.
                        jsEngine2.executor.execute(new MessageExtractor(bridge, portName, jsEngine2, listener));
                    } else {
                        // An unknown port name is treated as an ordinary message, not dropped.
                        jsEngine.onMessage(message);
                    }
                } else {
                    jsEngine.onMessage(message);
                }
                return Unit.INSTANCE;
        }
    }
}
