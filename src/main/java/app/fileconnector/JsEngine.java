/*
 * Base class for a host object that wraps one JavaScript isolate; subclasses supply the console
 * and termination handlers. The constructor routes the isolate's console and termination callbacks
 * through one single-thread executor. It then chooses how port messages travel from the jsHas
 * flags, and finally blocks while a common preload script runs. registerPort returns one of two
 * sinks: a native message channel, or, when native channels are absent but named data is
 * available, a sink that relies on a port-name map in portRegistry. JsMessageListener consults
 * that map for framed console messages.
 */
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
    public final JavaScriptIsolate isolate;
    /**
     * Non-null only when jsHas.namedPorts is false. Other code reads its first slot as a
     * ConcurrentHashMap of port listeners and its second slot as a JsEngine.
     */
    public final WebViewCompatHolder portRegistry;
    public final JsHas jsHas;
    /**
     * Supplied by the caller and used to run port work, such as message extraction and listener
     * calls. This class does not shut it down.
     */
    public final ThreadPoolExecutor executor;

    /**
     * Checks arguments for null before storing them. isolate itself is not checked.
     */
    public JsEngine(JavaScriptIsolate isolate, JsHas jsHas, ThreadPoolExecutor executor, CoroutineScope scope, AssetManager assets) {
        Intrinsics.checkNotNullParameter(jsHas, "jsHas");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(assets, "assets");

        this.isolate = isolate;
        this.jsHas = jsHas;
        this.executor = executor;
        this.scope = scope;

        // A single thread runs both callbacks below, so console and termination callbacks run one at a
        // time in arrival order.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        JsMessageListener messageListener;

        // Without native message ports, the registry keeps the port-name-to-listener map. The
        // listener then uses mode 1 to route framed messages. With native ports, portRegistry stays
        // null.
        if (!this.jsHas.namedPorts) {
            portRegistry = new WebViewCompatHolder(this);
            messageListener = new JsMessageListener(this, 1);
        } else {
            portRegistry = null;
            messageListener = new JsMessageListener(this, 0);
        }

        // messageListener is wrapped as the console callback, so console output reaches it on the
        // single callback thread.
        WebViewCompatHolder consoleCallback = new WebViewCompatHolder(this, messageListener, 3, false);
        Objects.requireNonNull(executorService);
        isolate.setConsoleCallback(executorService, consoleCallback);

        TerminationCallback terminationCallback = new TerminationCallback(this);
        isolate.addOnTerminatedCallback(executorService, terminationCallback);

        // Runs last, after both callbacks are set, so console output or termination during
        // preloading is already routed. preloadScript blocks the constructor until the script
        // finishes.
        ScriptPreloader.preloadScript(isolate, assets, "scripts-jsengine/common-preload.js");
    }

    /**
     * In console mode only one listener is allowed per port name, and a duplicate name throws. The
     * native-port branch does not check for duplicates. Checked exceptions are rethrown unchecked
     * through rethrow.
     */
    public final ByteSink registerPort(String portName, Function1 listener) {
        try {
            Intrinsics.checkNotNullParameter(portName, "portName");
            Intrinsics.checkNotNullParameter(listener, "listener");

            JsHas jsFeatures = this.jsHas;
            // Native ports take priority. Console messaging is used only when there are no native
            // ports, and the registry is always set in that case.
            if (jsFeatures.namedPorts) {
                return new MessageChannelPort(this, portName, listener);
            } else if (!jsFeatures.namedData) {
                // With neither native ports nor named data there is no transport, so registration
                // fails with NotImplementedError.
                throw new NotImplementedError("An operation is not implemented: need implementation with not much help");
            } else {
                WebViewCompatHolder holder = this.portRegistry;
                // Cannot be null here: namedPorts is false, the same condition under which the
                // constructor created the registry.
                Intrinsics.checkNotNull(holder);
                ConcurrentHashMap portListeners = (ConcurrentHashMap) holder.first;
                if (portListeners.containsKey(portName)) {
                    throw new Exception("Port " + portName + " already exists");
                }
                portListeners.put(portName, listener);
                // The returned sink knows only the port name. Incoming messages reach listener
                // through the map entry added above.
                return new WebViewCompatHolder(this, portName, 5, false);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final JsPort createPort(String portName) {
        Intrinsics.checkNotNullParameter(portName, "portName");
        // Creates a port object but registers no listener. The port holds a function bound to this
        // engine.
        return new JsPort(portName, new MultiFunction(2, this));
    }

    /**
     * By default, warnings and debug output are ignored; subclasses override these methods to act
     * on them.
     */
    public void onConsoleWarning(ConsoleMessage message) { }

    public abstract void onConsoleError(ConsoleMessage message);
    public abstract void onConsoleInfo(ConsoleMessage message);
    public abstract void onTerminated(TerminationInfo info);

    public void onConsoleDebug(ConsoleMessage message) { }

    /**
     * Receives console output that is not a recognised port frame. The default only rejects a null
     * message.
     */
    public void onConsoleLog(ConsoleMessage message) {
        Intrinsics.checkNotNullParameter(message, "msg");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
