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

/**
 * Connects to the WebView JavaScriptSandbox service, builds the core isolate with its host
 * functions, and hands the resulting core to the pending init job. Throws
 * UnsupportedSandboxException when no usable WebView provider is present.
 */
public final class SandboxConnectTask implements Runnable {

    public final ConnectorHost state;
    public final Context context;
    public final ServiceHandlers settings;

    public SandboxConnectTask(ConnectorHost state, Context context, ServiceHandlers settings) {
        this.state = state;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final void run() {
        AtomicBoolean readyToConnect = JsSandboxConnections.sIsReadyToConnect;
        PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
        // A null package means no WebView provider is available, which ends in the throw at the
        // bottom of run().
        if (currentWebViewPackage != null) {
            PackageInfo sandboxPackage = WebView.getCurrentWebViewPackage();
            long isolatedBugVersionCode = 495200000;
            boolean isValidSandboxVersion = false;
            if (sandboxPackage != null) {
                long sandboxVersionCode = sandboxPackage.getLongVersionCode();
                // Accepted codes are 497600000 or higher, or from 495102400 up to but excluding
                // isolatedBugVersionCode. For example, 495150000 passes, but 495300000 and
                // 497000000 are rejected.
                isValidSandboxVersion = sandboxVersionCode >= 497600000
                        || (495102400 <= sandboxVersionCode && sandboxVersionCode < isolatedBugVersionCode);
            }

            if (!isValidSandboxVersion) {
                throw new UnsupportedSandboxException("The system does not support JavaScriptSandbox");
            }

            String webViewPackageName = currentWebViewPackage.packageName;

            // The service is bound inside the package of the current WebView provider, so the
            // component's package name must come from that same package.
            WebViewCompatHolder sandboxConnector = new WebViewCompatHolder(
                    this.context,
                    (new Intent()).setComponent(new ComponentName(
                            webViewPackageName,
                            "org.chromium.android_webview.js_sandbox.service.JsSandboxService0"
                    )),
                    19,
                    false
            );
            // Blocks this thread until the sandbox connection result is available.
            Object sandbox;
            try {
                sandbox = AppUtils.executeSafely(sandboxConnector).get();
            } catch (Exception e) {
                throw rethrow(e);
            }
            Intrinsics.checkNotNullExpressionValue(sandbox, "get(...)");

            this.state.jsBox = (JavaScriptSandbox) sandbox;
            final   AssetManager assets = this.state.assets;

            // The feature flags are read once into JsHas. Later isolates, including app isolates,
            // use this snapshot instead of querying the sandbox again.
            boolean hasMessagePorts = this.state.jsBox.isFeatureSupported(JavaScriptSandbox.JS_FEATURE_MESSAGE_PORTS);
            boolean hasConsumeArrayBuffer = this.state.jsBox.isFeatureSupported(JavaScriptSandbox.JS_FEATURE_PROVIDE_CONSUME_ARRAY_BUFFER);
            boolean hasWasmCompilation = this.state.jsBox.isFeatureSupported(JavaScriptSandbox.JS_FEATURE_WASM_COMPILATION);
            boolean hasIsolateMaxHeapSize = this.state.jsBox.isFeatureSupported(JavaScriptSandbox.JS_FEATURE_ISOLATE_MAX_HEAP_SIZE);
            boolean hasIsolateTermination = this.state.jsBox.isFeatureSupported(JavaScriptSandbox.JS_FEATURE_ISOLATE_TERMINATION);

            this.state.jsHas = new JsHas(hasMessagePorts, hasConsumeArrayBuffer, hasWasmCompilation, hasIsolateTermination, hasIsolateMaxHeapSize);

            Log.d("w3n", "jsHas is " + this.state.jsHas);

            final String absolutePath = this.context.getDataDir().getAbsolutePath();

            IsolateStartupParameters options = new IsolateStartupParameters();
            // 256 * 1024 * 1024 = 268435456 bytes is the cap on the size of an evaluation result.
            int webViewMaxEvalSize = 256 * 1024 * 1024;
            options.setMaxEvaluationReturnSizeBytes(webViewMaxEvalSize);

            // 1024^3 = 1073741824 bytes is the isolate heap cap.
            long maxHeapSize = 1024L * 1024L * 1024L;
            options.setMaxHeapSizeBytes(maxHeapSize);

            JavaScriptIsolate engine = this.state.jsBox.createIsolate(options);

            JsHas jsHas = this.state.jsHas;
            JsFunctionHandler[] inv;
            Intrinsics.checkNotNull(absolutePath);
            Path dataPath = Paths.get(absolutePath);
            Intrinsics.checkNotNullExpressionValue(dataPath, "get(...)");
            Intrinsics.checkNotNullExpressionValue(assets, "assets");
            // These four threads are shared by both NaclSBoxTask handlers below.
            ExecutorService service = Executors.newFixedThreadPool(4);
            Intrinsics.checkNotNullExpressionValue(service, "newFixedThreadPool(...)");
            // FsOpenHandler and every fh_ handler receive this same bridge instance, so they all
            // operate through one bridge.
            OpenFileTable bridge = new OpenFileTable(dataPath);
            WebSocketOpener corePort = new WebSocketOpener(this.settings.wsPortLookup);
            ExecutorService sboxService = service;

            // Each handler's numeric argument selects its operation and must stay paired with its
            // name. The codes do not follow list order; fs_stat uses 9 and fs_lstat uses 2.
            inv = new JsFunctionHandler[]{
                    new FsOperationHandler("fs_stat", dataPath, 9),
                    new FsOperationHandler("fs_lstat", dataPath, 2),
                    new FsOperationHandler("fs_appendFile", dataPath, 0),
                    new FsOperationHandler("fs_copyFile", dataPath, 1),
                    new FsOperationHandler("fs_mkdir", dataPath, 3),
                    new FsOpenHandler(dataPath, bridge),
                    new FsOperationHandler("fs_readdir", dataPath, 5),
                    new FsOperationHandler("fs_readFile", dataPath, 4),
                    new FsOperationHandler("fs_readlink", dataPath, 6),
                    new FsOperationHandler("fs_rename", dataPath, 7),
                    new FsOperationHandler("fs_rmdir", dataPath, 8),
                    new FsOperationHandler("fs_symlink", dataPath, 10),
                    new FsOperationHandler("fs_truncate", dataPath, 11),
                    new FsOperationHandler("fs_unlink", dataPath, 12),
                    new FsOperationHandler("fs_writeFile", dataPath, 13),
                    new FileHandleOperationHandler("fh_close", bridge, 0),
                    new FileHandleOperationHandler("fh_read", bridge, 1),
                    new FileHandleOperationHandler("fh_stat", bridge, 2),
                    new FileHandleOperationHandler("fh_sync", bridge, 3),
                    new FileHandleOperationHandler("fh_truncate", bridge, 4),
                    new FileHandleOperationHandler("fh_write", bridge, 5),
                    new NetworkRequestHandler(),
                    new NetworkRequestHandler(corePort),
                    new BridgeCallHandler(this.settings.startAppActivity),
                    new BridgeCallHandler(this.settings.closeAppActivity, '\0'),
                    new BridgeCallHandler(this.settings.focusAppActivity, 0),
                    new BridgeCallHandler(this.settings.showSystemErrorBox),
                    new BridgeCallHandler(this.settings.exitAll),
                    new BridgeCallHandler(this.settings.startComponent, (byte) 0),
                    new AssetsHandler("assets_readBytes", assets, 1),
                    new AssetsHandler("assets_listFolder", assets, 0),
                    new AesGcmCipher(1, "keystore_encrypt"),
                    new AesGcmCipher(0, "keystore_decrypt"),
                    new BridgeCallHandler(this.settings.networkTracker),
                    new BridgeCallHandler(this.settings.openExternal),
                    new BridgeCallHandler(this.settings.scanUrlQr, (byte) 0),
                    new NaclSBoxTask(sboxService, 0),
                    new NaclSBoxTask(sboxService, 1)
            };

            // Copying the two leading handlers into an array of size 2 + inv.length leaves the
            // tail null, and arraycopy then fills it from index 2. With the 38 handlers above, the
            // final array holds 40 entries, with delay first.
            int requiredLen = 2;
            JsFunctionHandler[] expandedArray = Arrays.copyOf(new JsFunctionHandler[] { new DelayRequest(0, "delay"), new BridgeCallHandler() }, requiredLen + inv.length);

            System.arraycopy(inv, 0, expandedArray, requiredLen, inv.length);

            Object[] arr = expandedArray;
            Intrinsics.checkNotNull(arr);
            inv = (JsFunctionHandler[]) arr;

            PsCoreEngine psCoreEngine = new PsCoreEngine(engine, jsHas, inv, assets, this.state.executor, this.state.scope, absolutePath);
            this.state.core = psCoreEngine;

            // initJob must be set before run(); otherwise checkNotNull throws. It is cleared after
            // the core is handed over, so a second run() fails at this check.
            CompletableDeferred task = this.state.initJob;
            Intrinsics.checkNotNull(task);
            task.complete(Unit.INSTANCE);
            this.state.initJob = null;

            return;
        }

        throw new UnsupportedSandboxException("The system does not support JavaScriptSandbox");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
