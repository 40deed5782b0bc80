package app.connector;

import android.content.Context;

import app.quateren.CoreRunnerService;

import app.fileconnector.AppFactory;
import app.fileconnector.AppSession;
import app.fileconnector.ConnectorHost;
import app.fileconnector.JsPort;
import app.fileconnector.AppInstance;
import app.fileconnector.WebTask;

import d2.g_2;
import webview.compat.WebViewCompatHolder;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function3;

public final class ServiceCallbacks implements Function3 {
    public final int kind;
    public final Object owner;

    public ServiceCallbacks(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // c2.q_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                CoreRunnerService service = (CoreRunnerService) this.owner;
                String connectorId = (String) obj;
                String appDomain = (String) obj2;
                String entrypoint = (String) obj3;
                g_2.e(connectorId, "connectorId");
                g_2.e(appDomain, "appDomain");
                g_2.e(entrypoint, "entrypoint");
                ConnectorHost runner = service.jsrunner;
                if (runner == null) {
                    g_2.j("jsrunner");
                    throw null;
                }
                // Registration happens before launch, so the connector is known to the router by
                // the time its activity starts.
                runner.router.registerConnector(connectorId, appDomain, entrypoint);
                // The startup and launcher domains are started directly from a prebuilt intent.
                // Every other domain goes through AppIntents.launch.
                if (appDomain.equals("startup.app.quateren.io") || appDomain.equals("launcher.app.quateren.io")) {
                    Context applicationContext = service.getApplicationContext();
                    g_2.d(applicationContext, "getApplicationContext(...)");
                    applicationContext.startActivity(AppIntents.intentFor(applicationContext, connectorId, appDomain, entrypoint));
                } else {
                    Context applicationContext2 = service.getApplicationContext();
                    g_2.d(applicationContext2, "getApplicationContext(...)");
                    AppIntents.startAppActivity(applicationContext2, connectorId, appDomain, entrypoint, true);
                }
                return n1.v_2.a;
            case 1:
                CoreRunnerService runnerService = (CoreRunnerService) this.owner;
                String openConnectorId = (String) obj;
                String openAppDomain = (String) obj2;
                String openEntrypoint = (String) obj3;
                g_2.e(openConnectorId, "connectorId");
                g_2.e(openAppDomain, "appDomain");
                g_2.e(openEntrypoint, "entrypoint");
                ConnectorHost openRunner = runnerService.jsrunner;
                if (openRunner == null) {
                    g_2.j("jsrunner");
                    throw null;
                }
                // Delegates to the runner's start callback and then returns the same unit value as
                // the other cases.
                openRunner.hostCallbacks.invoke(openConnectorId, openAppDomain, openEntrypoint);
                break;
            default:
                ConnectorHost host = (ConnectorHost) this.owner;
                String newConnectorId = (String) obj;
                String newAppDomain = (String) obj2;
                String newEntrypoint = (String) obj3;
                g_2.e(newConnectorId, "connectorId");
                g_2.e(newAppDomain, "appDomain");
                g_2.e(newEntrypoint, "entrypoint");
                WebViewCompatHolder router = host.router;
                JsPort port = router.attachPort(newConnectorId);
                ConnectorHost routerHost = (ConnectorHost) router.second;
                AppSession session = new AppSession(routerHost, newAppDomain, newEntrypoint, newConnectorId, port,
                        new AppFactory(routerHost, port, newAppDomain, newEntrypoint, newConnectorId));
                router.getConnections().put(newConnectorId, session);
                AppInstance starter = session.fns;
                WebTask startProcedure = starter.startProcedure;
                if (startProcedure == null) {
                    throw new Error("start procedure has already been called");
                }
                // The gate is one-shot: the procedure is cleared before it runs, so a second start
                // throws Error even if the first run failed.
                starter.startProcedure = null;
                startProcedure.invoke();
                break;
        }
        return n1.v_2.a;
    }
}
