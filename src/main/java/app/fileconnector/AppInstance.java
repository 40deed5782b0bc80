package app.fileconnector;

import android.content.res.AssetManager;
import android.util.Log;
import androidx.javascriptengine.JavaScriptConsoleCallback.ConsoleMessage;
import androidx.javascriptengine.JavaScriptIsolate;
import androidx.javascriptengine.TerminationInfo;

import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * An app component in its own isolate. Its functions get their ports as in the core, and the port
 * "ipc-to-core" in the isolate is joined to ipcToCore, the component's port in the core.
 * startProcedure loads the component's code; the start clears it, so the code loads once.
 */
public final class AppInstance extends JsEngine {
    public final String appDomain;
    public final String entrypoint;
    public final JsPort ipcToCore;
    public final JsPort ipcInIsolate;
    public WebTask startProcedure;

    public AppInstance(String appDomain, String entrypoint, String code, JavaScriptIsolate isolate, JsHas jsHas, ThreadPoolExecutor executor, CoroutineScope scope, AssetManager assets, JsFunctionHandler[] fnHandlers, JsPort ipcToCore) {
        super(isolate, jsHas, executor, scope, assets);
        Intrinsics.checkNotNullParameter(appDomain, "appDomain");
        Intrinsics.checkNotNullParameter(entrypoint, "entrypoint");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(ipcToCore, "ipcToCore");
        this.appDomain = appDomain;
        this.entrypoint = entrypoint;
        this.ipcToCore = ipcToCore;
        JsFunctionHandler[] handlers = Arrays.copyOf(fnHandlers, fnHandlers.length);
        for (JsFunctionHandler fn : handlers) fn.attach(createPort(fn.name), this.scope);

        // What the component sends goes to the core, and what the core sends goes to the component.
        JsPort inIsolate = createPort("ipc-to-core");
        this.ipcInIsolate = inIsolate;
        inIsolate.listener = (Function1<byte[], Unit>) msg -> {
            ipcToCore.send(msg);
            return Unit.INSTANCE;
        };
        ipcToCore.resetListener();
        ipcToCore.listener = (Function1<byte[], Unit>) msg -> {
            inIsolate.send(msg);
            return Unit.INSTANCE;
        };
        this.startProcedure = new WebTask(isolate, assets, code, 0);
    }

    @Override public final void onConsoleDebug(ConsoleMessage message) {
        Log.i("w3n", appDomain + ": " + message.getMessage());
    }
    @Override public final void onConsoleError(ConsoleMessage message) {
        Log.e("w3n", appDomain + ": " + message.getMessage());
    }
    @Override public final void onConsoleLog(ConsoleMessage message) {
        Log.i("w3n", appDomain + ": " + message.getMessage());
    }
    @Override public final void onConsoleInfo(ConsoleMessage message) {
        Log.i("w3n", appDomain + ": " + message.getMessage());
    }
    @Override public final void onConsoleWarning(ConsoleMessage message) {
        Log.w("w3n", appDomain + ": " + message.getMessage());
    }
    @Override public final void onTerminated(TerminationInfo info) {
        Log.e("w3n", appDomain + ": termination occurred: " + info.getMessage());
    }
}
