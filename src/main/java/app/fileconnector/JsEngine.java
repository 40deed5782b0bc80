package app.fileconnector;

import android.content.res.AssetManager;
import androidx.javascriptengine.JavaScriptConsoleCallback.ConsoleMessage;
import androidx.javascriptengine.JavaScriptIsolate;
import androidx.javascriptengine.TerminationInfo;
import app.connector.MultiFunction;
import webview.compat.WebViewCompatHolder;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import ports.MessageChannelPort;

public abstract class JsEngine {
    public final CoroutineScope scope;
    public final JavaScriptIsolate host;
    public final WebViewCompatHolder bridge;
    public final JsHas jsHas;
    public final ThreadPoolExecutor executor;

    /**
     * Checks arguments for null before storing them. jsRuntime itself is not checked.
     */
    public JsEngine(JavaScriptIsolate jsRuntime, JsHas jsFeatures, ThreadPoolExecutor threadPoolExecutor, CoroutineScope coroutineScope, AssetManager assetManager) {
        Intrinsics.checkNotNullParameter(jsFeatures, "jsHas");
        Intrinsics.checkNotNullParameter(threadPoolExecutor, "executor");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        Intrinsics.checkNotNullParameter(assetManager, "assets");

        this.host = jsRuntime;
        this.jsHas = jsFeatures;
        this.executor = threadPoolExecutor;
        this.scope = coroutineScope;

        // A single thread runs both handlers below, so message and response callbacks run one at a
        // time in arrival order.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        JsMessageListener messageListener;

        // Without native message ports, the bridge keeps the port-name-to-listener map. The
        // listener then uses mode 1 to route framed messages. With native ports, bridge stays
        // null.
        if (!this.jsHas.namedPorts) {
            bridge = new WebViewCompatHolder(this);
            messageListener = new JsMessageListener(this, 1);
        } else {
            bridge = null;
            messageListener = new JsMessageListener(this, 0);
        }

        WebViewCompatHolder holder = new WebViewCompatHolder(this, messageListener, 3, false);
        Objects.requireNonNull(executorService);
        jsRuntime.setConsoleCallback(executorService, holder);

        IncomingMessageHandler messageHandler = new IncomingMessageHandler(this);
        jsRuntime.addOnTerminatedCallback(executorService, messageHandler);

        // Runs last, after both handlers are registered, so output from the preload script has
        // somewhere to go. The constructor blocks until the script has been evaluated.
        ScriptPreloader.preloadScript(jsRuntime, assetManager, "scripts-jsengine/common-preload.js");
    }

    public final ByteSink registerPort(String portName, Function1 listener) {
        try {
            Intrinsics.checkNotNullParameter(portName, "portName");
            Intrinsics.checkNotNullParameter(listener, "listener");

            JsHas jsFeatures = this.jsHas;
            // Native ports take priority. Console messaging is used only when there are no native
            // ports, and the bridge is always set in that case.
            if (jsFeatures.namedPorts) {
                return new MessageChannelPort(this, portName, listener);
            } else if (!jsFeatures.namedData) {
                throw new NotImplementedError("An operation is not implemented: need implementation with not much help");
            } else {
                WebViewCompatHolder holder = this.bridge;
                Intrinsics.checkNotNull(holder);
                ConcurrentHashMap portListeners = (ConcurrentHashMap) holder.first;
                // A port name can be registered only once, and a second registration throws.
                if (portListeners.containsKey(portName)) {
                    throw new Exception("Port " + portName + " already exists");
                }
                portListeners.put(portName, listener);
                return new WebViewCompatHolder(this, portName, 5, false);
            }
        } catch (Throwable throwable) {
            // Checked exceptions pass through unchanged, without being declared.
            throw rethrow(throwable);
        }
    }

    public final JsPort createPort(String portName) {
        Intrinsics.checkNotNullParameter(portName, "portName");
        return new JsPort(portName, new MultiFunction(2, this));
    }

    public void onMessageSent(ConsoleMessage message) { }

    public abstract void onEvaluate(ConsoleMessage message);
    public abstract void onRequest(ConsoleMessage message);
    public abstract void onResponse(TerminationInfo response);

    public void onPortMessage(ConsoleMessage message) { }

    /**
     * The default only checks for null. Subclasses that need messages must override it.
     */
    public void onMessage(ConsoleMessage message) {
        Intrinsics.checkNotNullParameter(message, "msg");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
