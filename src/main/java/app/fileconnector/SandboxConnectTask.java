/*
 * Sets up the JavaScript sandbox and the core engine for a ConnectorHost in a fixed order. run
 * checks that a WebView package exists and that its version code falls in an accepted range. It
 * then binds to the sandbox service in that package and records the sandbox and its supported
 * features on the host. Next it creates the core isolate with evaluation-size and heap limits and
 * assembles the native call handlers. Last, it builds the PsCoreEngine, stores it on the host, and
 * completes and clears host.initJob. Systems that fail either check get
 * UnsupportedSandboxException.
 */
package app.fileconnector;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.util.Log;
import android.webkit.WebView;

import app.connector.ServiceHandlers;
import app.jsengine.ops.DelayRequest;
import app.jsengine.ops.FileHandleOperationHandler;
import app.jsengine.ops.FsOpenHandler;
import app.jsengine.ops.FsOperationHandler;
import app.jsengine.ops.NetworkRequestHandler;
import app.jsengine.ops.WebSocketOpener;
import app.util.AppUtils;
import androidx.javascriptengine.IsolateStartupParameters;
import androidx.javascriptengine.JavaScriptIsolate;
import androidx.javascriptengine.JavaScriptSandbox;
import androidx.javascriptengine.JsSandboxConnections;
import errors.UnsupportedSandboxException;
import files.OpenFileTable;
import caps.AesGcmCipher;
import caps.AssetsHandler;
import caps.BridgeCallHandler;
import kotlin.jvm.internal.Intrinsics;
import h0.NaclSBoxTask;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import webview.compat.WebViewCompatHolder;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SandboxConnectTask implements Runnable {

    /**
     * Receives jsBox, jsHas and core. It must already supply assets, executor, scope and a
     * non-null initJob.
     */
    public final ConnectorHost host;
    public final Context context;
    /**
     * Supplies the callbacks wrapped by the bridge handlers and the port lookup used to open web
     * sockets.
     */
    public final ServiceHandlers handlers;

    public SandboxConnectTask(ConnectorHost host, Context context, ServiceHandlers handlers) {
        this.host = host;
        this.context = context;
        this.handlers = handlers;
    }

    @Override
    public final void run() {
        AtomicBoolean readyToConnect = JsSandboxConnections.sIsReadyToConnect;
        PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
        // Without a WebView package there is no sandbox service to bind, so control falls to the
        // throw at the end of run.
        if (currentWebViewPackage != null) {
            PackageInfo sandboxPackage = WebView.getCurrentWebViewPackage();
            long isolatedBugVersionCode = 495200000;
            boolean isValidSandboxVersion = false;
            if (sandboxPackage != null) {
                long sandboxVersionCode = sandboxPackage.getLongVersionCode();
                // Accepts codes from 495102400 up to but not including 495200000, and any code
                // from 497600000 up. For example, 495150000 passes, 495300000 and 496000000 fail,
                // and 497600000 passes.
                isValidSandboxVersion = sandboxVersionCode >= 497600000
                        || (495102400 <= sandboxVersionCode && sandboxVersionCode < isolatedBugVersionCode);
            }

            if (!isValidSandboxVersion) {
                throw new UnsupportedSandboxException("The system does not support JavaScriptSandbox");
            }

            String webViewPackageName = currentWebViewPackage.packageName;

            // Targets the sandbox service class by explicit component name inside the current
            // WebView package.
            WebViewCompatHolder sandboxConnector = new WebViewCompatHolder(
                    this.context,
                    (new Intent()).setComponent(new ComponentName(
                            webViewPackageName,
                            "org.chromium.android_webview.js_sandbox.service.JsSandboxService0"
                    )),
                    19,
                    false
            );
            Object sandbox;
            try {
                // get() blocks this thread until the bind attempt completes. Any exception it
                // throws is passed through rethrow unchanged, without wrapping.
                sandbox = AppUtils.executeSafely(sandboxConnector).get();
            } catch (Exception e) {
                throw rethrow(e);
            }
            Intrinsics.checkNotNullExpressionValue(sandbox, "get(...)");

            this.host.jsBox = (JavaScriptSandbox) sandbox;
            final   AssetManager assets = this.host.assets;

            // Feature support is queried once and kept in jsHas, so isolates created later,
            // including app isolates in AppFactory, read the same flags.
            boolean hasMessagePorts = this.host.jsBox.isFeatureSupported(JavaScriptSandbox.JS_FEATURE_MESSAGE_PORTS);
            boolean hasConsumeArrayBuffer = this.host.jsBox.isFeatureSupported(JavaScriptSandbox.JS_FEATURE_PROVIDE_CONSUME_ARRAY_BUFFER);
            boolean hasWasmCompilation = this.host.jsBox.isFeatureSupported(JavaScriptSandbox.JS_FEATURE_WASM_COMPILATION);
            boolean hasIsolateMaxHeapSize = this.host.jsBox.isFeatureSupported(JavaScriptSandbox.JS_FEATURE_ISOLATE_MAX_HEAP_SIZE);
            boolean hasIsolateTermination = this.host.jsBox.isFeatureSupported(JavaScriptSandbox.JS_FEATURE_ISOLATE_TERMINATION);

            this.host.jsHas = new JsHas(hasMessagePorts, hasConsumeArrayBuffer, hasWasmCompilation, hasIsolateTermination, hasIsolateMaxHeapSize);

            Log.d("w3n", "jsHas is " + this.host.jsHas);

            final String dataDir = this.context.getDataDir().getAbsolutePath();

            IsolateStartupParameters options = new IsolateStartupParameters();
            // 256 * 1024 * 1024 = 268,435,456 bytes, the largest value a single evaluation may
            // return.
            int webViewMaxEvalSize = 256 * 1024 * 1024;
            options.setMaxEvaluationReturnSizeBytes(webViewMaxEvalSize);

            // 1024^3 = 1,073,741,824 bytes. Only the core isolate gets this heap cap.
            long maxHeapSize = 1024L * 1024L * 1024L;
            options.setMaxHeapSizeBytes(maxHeapSize);

            JavaScriptIsolate isolate = this.host.jsBox.createIsolate(options);

            JsHas jsHas = this.host.jsHas;
            JsFunctionHandler[] fnHandlers;
            Intrinsics.checkNotNull(dataDir);
            Path dataPath = Paths.get(dataDir);
            Intrinsics.checkNotNullExpressionValue(dataPath, "get(...)");
            Intrinsics.checkNotNullExpressionValue(assets, "assets");
            // Four worker threads, shared by both NaclSBoxTask handlers.
            ExecutorService sboxService = Executors.newFixedThreadPool(4);
            Intrinsics.checkNotNullExpressionValue(sboxService, "newFixedThreadPool(...)");
            // FsOpenHandler and every fh_ handler receive this same table of open files, so they all
            // share one set of fds.
            OpenFileTable openFiles = new OpenFileTable(dataPath);
            // Used only by the second NetworkRequestHandler below.
            WebSocketOpener wsOpener = new WebSocketOpener(this.handlers.wsPortLookup);

            // Handlers of the same class differ only in their name, callback or trailing integer
            // argument. This array keeps its order in the final list, after the two leading
            // handlers.
            fnHandlers = new JsFunctionHandler[]{
                    new FsOperationHandler("fs_stat", dataPath, 9),
                    new FsOperationHandler("fs_lstat", dataPath, 2),
                    new FsOperationHandler("fs_appendFile", dataPath, 0),
                    new FsOperationHandler("fs_copyFile", dataPath, 1),
                    new FsOperationHandler("fs_mkdir", dataPath, 3),
                    new FsOpenHandler(dataPath, openFiles),
                    new FsOperationHandler("fs_readdir", dataPath, 5),
                    new FsOperationHandler("fs_readFile", dataPath, 4),
                    new FsOperationHandler("fs_readlink", dataPath, 6),
                    new FsOperationHandler("fs_rename", dataPath, 7),
                    new FsOperationHandler("fs_rmdir", dataPath, 8),
                    new FsOperationHandler("fs_symlink", dataPath, 10),
                    new FsOperationHandler("fs_truncate", dataPath, 11),
                    new FsOperationHandler("fs_unlink", dataPath, 12),
                    new FsOperationHandler("fs_writeFile", dataPath, 13),
                    new FileHandleOperationHandler("fh_close", openFiles, 0),
                    new FileHandleOperationHandler("fh_read", openFiles, 1),
                    new FileHandleOperationHandler("fh_stat", openFiles, 2),
                    new FileHandleOperationHandler("fh_sync", openFiles, 3),
                    new FileHandleOperationHandler("fh_truncate", openFiles, 4),
                    new FileHandleOperationHandler("fh_write", openFiles, 5),
                    new NetworkRequestHandler(),
                    new NetworkRequestHandler(wsOpener),
                    new BridgeCallHandler(this.handlers.startAppActivity),
                    new BridgeCallHandler(this.handlers.closeAppActivity, '\0'),
                    new BridgeCallHandler(this.handlers.focusAppActivity, 0),
                    new BridgeCallHandler(this.handlers.showSystemErrorBox),
                    new BridgeCallHandler(this.handlers.exitAll),
                    new BridgeCallHandler(this.handlers.startComponent, (byte) 0),
                    new AssetsHandler("assets_readBytes", assets, 1),
                    new AssetsHandler("assets_listFolder", assets, 0),
                    new AesGcmCipher(1, "keystore_encrypt"),
                    new AesGcmCipher(0, "keystore_decrypt"),
                    new BridgeCallHandler(this.handlers.networkTracker),
                    new BridgeCallHandler(this.handlers.openExternal),
                    new BridgeCallHandler(this.handlers.scanUrlQr, (byte) 0),
                    new NaclSBoxTask(sboxService, 0),
                    new NaclSBoxTask(sboxService, 1)
            };

            // Copying the two leading handlers into an array of size 2 + fnHandlers.length leaves the
            // tail null, and arraycopy then fills it from index 2. With the 38 handlers above, the
            // final array holds 40 entries, with delay first.
            int requiredLen = 2;
            JsFunctionHandler[] allHandlers = Arrays.copyOf(new JsFunctionHandler[] { new DelayRequest(0, "delay"), new BridgeCallHandler() }, requiredLen + fnHandlers.length);

            System.arraycopy(fnHandlers, 0, allHandlers, requiredLen, fnHandlers.length);

            Object[] copy = allHandlers;
            Intrinsics.checkNotNull(copy);
            // The copy is already a JsFunctionHandler[], so this cast cannot fail. From here on,
            // fnHandlers names the full 40-entry list.
            fnHandlers = (JsFunctionHandler[]) copy;

            // The engine gets the limited isolate and dataDir as a string, while the file handlers
            // above received it as a Path.
            PsCoreEngine core = new PsCoreEngine(isolate, jsHas, fnHandlers, assets, this.host.executor, this.host.scope, dataDir);
            this.host.core = core;

            // initJob must still be non-null here. Because it is cleared after completing, a
            // second run would fail this check.
            CompletableDeferred initJob = this.host.initJob;
            Intrinsics.checkNotNull(initJob);
            // host.core is assigned before the deferred completes, so anything waiting on
            // initialization finds the engine already set.
            initJob.complete(Unit.INSTANCE);
            this.host.initJob = null;

            return;
        }

        // Reached only when getCurrentWebViewPackage returned null.
        throw new UnsupportedSandboxException("The system does not support JavaScriptSandbox");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception propagates as is. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
