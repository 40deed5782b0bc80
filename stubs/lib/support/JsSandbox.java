// Stands in for androidx.javascriptengine.JavaScriptSandbox under the name the code uses; hands on to the real library.
package support;

import androidx.javascriptengine.IsolateStartupParameters;
import androidx.javascriptengine.JavaScriptSandbox;
import isolate.StartupOptions;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class JsSandbox {
    /** JavaScriptSandbox.sIsReadyToConnect: one connection per process. */
    public static final AtomicBoolean readyToConnect;

    static {
        try {
            Field field = JavaScriptSandbox.class.getDeclaredField("sIsReadyToConnect");
            field.setAccessible(true);
            readyToConnect = (AtomicBoolean) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public final JavaScriptSandbox sandbox;
    /** The features the connected sandbox supports (isFeatureSupported). */
    public final Set<String> features = new HashSet<>();

    public JsSandbox(JavaScriptSandbox sandbox) {
        this.sandbox = sandbox;
        for (String feature : new String[] {
                JavaScriptSandbox.JS_FEATURE_ISOLATE_TERMINATION,
                JavaScriptSandbox.JS_FEATURE_PROMISE_RETURN,
                JavaScriptSandbox.JS_FEATURE_PROVIDE_CONSUME_ARRAY_BUFFER,
                JavaScriptSandbox.JS_FEATURE_WASM_COMPILATION,
                JavaScriptSandbox.JS_FEATURE_ISOLATE_MAX_HEAP_SIZE,
                JavaScriptSandbox.JS_FEATURE_EVALUATE_WITHOUT_TRANSACTION_LIMIT,
                JavaScriptSandbox.JS_FEATURE_CONSOLE_MESSAGING,
                JavaScriptSandbox.JS_FEATURE_EVALUATE_FROM_FD,
                JavaScriptSandbox.JS_FEATURE_MESSAGE_PORTS}) {
            if (sandbox.isFeatureSupported(feature)) {
                features.add(feature);
            }
        }
    }

    public JsIsolate createIsolate(StartupOptions options) {
        IsolateStartupParameters parameters = new IsolateStartupParameters();
        parameters.setMaxEvaluationReturnSizeBytes(options.maxEvaluationReturnSize);
        parameters.setMaxHeapSizeBytes(options.maxHeapSize);
        return new JsIsolate(sandbox.createIsolate(parameters));
    }
}
