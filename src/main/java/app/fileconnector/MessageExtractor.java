/*
 * Runs on the engine executor after a framed console message names a port. It asks the isolate for
 * that port's pending message, decodes the reply with AssetUtils.decodeBase64, and hands the bytes
 * to the port listener as a new task on the same executor. The isolate call blocks, so this
 * runnable holds an executor thread until JavaScript answers. An empty reply means there is
 * nothing to deliver. Failures are logged and the message is dropped.
 */
package app.fileconnector;

import android.util.Log;
import app.connector.AssetUtils;
import webview.compat.DeferredTask;
import webview.compat.WebViewCompatHolder;
import java.util.Objects;
import java.util.concurrent.Future;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MessageExtractor implements Runnable {

    public final WebViewCompatHolder portRegistry;
    public final String portName;
    public final JsEngine engine;
    public final Function1 listener;

    public MessageExtractor(WebViewCompatHolder portRegistry, String portName, JsEngine engine, Function1 listener) {
        this.portRegistry = portRegistry;
        this.portName = portName;
        this.engine = engine;
        this.listener = listener;
    }

    @Override
    public final void run() {
        byte[] bytes;
        String portName = this.portName;

        Objects.requireNonNull(this.portRegistry);
        try {
            JsEngine jsEngine = (JsEngine) this.portRegistry.second;
            // The port name goes into the script as a single-quoted string literal. The JavaScript
            // function returns the message as text.
            Future extraction = jsEngine.isolate.evaluateJavaScriptAsync("_ipc_extract_msg('" + portName + "')");
            // get blocks until the isolate finishes evaluating. An evaluation error surfaces here
            // as an exception, which the catch below handles.
            String encodedMessage = (String) extraction.get();
            Intrinsics.checkNotNull(encodedMessage);
            // An empty string means the port had no message, so the method returns without calling
            // the listener.
            if (encodedMessage.length() == 0) {
                return;
            }
            bytes = AssetUtils.decodeBase64(encodedMessage);
        } catch (Throwable error) {
            String message = error.getMessage();
            StackTraceElement[] stackTrace = error.getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTrace(...)");
            // Joins every frame of the stack trace with newlines. A limit of -1 means no
            // truncation.
            String stackText = ArraysKt.joinToString(stackTrace, "\n", "", "", -1, "...", null);
            StringBuilder sb = new StringBuilder("Fail to extract message from jsengine in port ");
            sb.append(portName);
            sb.append(":\n");
            sb.append(message);
            sb.append("\n");
            sb.append(stackText);
            Log.e("w3n", sb.toString());
            // A null here skips delivery below, so a failed extraction never reaches the listener.
            bytes = null;
        }
        if (bytes != null) {
            // Delivery is queued as its own task instead of running inline on this thread.
            this.engine.executor.execute(new DeferredTask(this.listener, 2, bytes));
        }
    }
}
