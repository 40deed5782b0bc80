/*
 * Builds the AppInstance for one app session when invoked with that session's AppFunctions. It
 * reads the entrypoint script text through the host and creates a fresh isolate in the host's
 * sandbox. It hands the instance the host's feature flags, executor, coroutine scope and assets,
 * along with four call handlers. AppSession's constructor calls it, so it relies on host.jsBox and
 * host.jsHas having been set, as SandboxConnectTask does.
 */
package app.fileconnector;

import android.content.res.AssetManager;
import androidx.javascriptengine.IsolateStartupParameters;
import androidx.javascriptengine.JavaScriptIsolate;

import app.connector.AssetUtils;
import app.jsengine.ops.DelayRequest;
import kotlinx.coroutines.CoroutineScope;
import caps.BridgeCallHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadPoolExecutor;

public final class AppFactory implements Function1 {

    public final String appDomain;
    public final String entrypoint;
    public final ConnectorHost host;
    public final String connectorId;
    public final JsPort ipcToCore;

    public AppFactory(ConnectorHost host, JsPort port, String appDomain, String entrypoint, String connectorId) {
        this.appDomain = appDomain;
        this.entrypoint = entrypoint;
        this.host = host;
        this.connectorId = connectorId;
        this.ipcToCore = port;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not an AppFunctions, before
        // the null check runs.
        AppFunctions fnsForApp = (AppFunctions) obj;
        Intrinsics.checkNotNullParameter(fnsForApp, "fnsForApp");
        ConnectorHost host = this.host;
        String connectorId = this.connectorId;
        String entrypoint = this.entrypoint;
        // The connector id and entrypoint together select the script file that the host opens.
        String code = AssetUtils.readText(host.openFile(connectorId, entrypoint));
        // Default IsolateStartupParameters are used here; no evaluation-size or heap caps are set,
        // unlike the core isolate.
        JavaScriptIsolate isolate = host.jsBox.createIsolate(new IsolateStartupParameters());
        JsHas jsHas = host.jsHas;
        ThreadPoolExecutor executor = host.executor;
        CoroutineScope scope = host.scope;
        AssetManager assets = host.assets;
        Intrinsics.checkNotNullExpressionValue(assets, "access$getAssets$p(...)");
        JsFunctionHandler jsCoreFnHandler = new BridgeCallHandler(fnsForApp.coreFns);
        JsFunctionHandler jsAppFnHandler = new BridgeCallHandler(fnsForApp.appFns);
        // Handler order is delay, a plain bridge handler, the session's core functions, then its
        // app functions; the last argument is the same port given to the session.
        return new AppInstance(this.appDomain, entrypoint, code,
                isolate, jsHas, executor, scope, assets,
                new JsFunctionHandler[]{
                new DelayRequest(0, "delay"),
                new BridgeCallHandler(),
                jsCoreFnHandler,
                jsAppFnHandler
        },this.ipcToCore);
    }
}
