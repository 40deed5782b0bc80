/*
 * Three-argument callbacks taking a connector id, an app domain and an entrypoint; kind picks the
 * behavior and fixes owner's type. Kinds 0 and 1 expect a CoreRunnerService and any other kind a
 * ConnectorHost, so a wrong owner fails with ClassCastException. Kind 0 registers the connector
 * with the runner's router and starts its activity. Kind 1 hands the three values to the runner's
 * hostCallbacks. The default builds an AppSession on a newly attached port, records it under the
 * id and runs its start procedure. Each case returns Unit.
 */
package app.connector;

import android.content.Context;

import app.quateren.CoreRunnerService;

import app.fileconnector.AppFactory;
import app.fileconnector.AppSession;
import app.fileconnector.ConnectorHost;
import app.fileconnector.JsPort;
import app.fileconnector.AppInstance;
import app.fileconnector.WebTask;

import webview.compat.WebViewCompatHolder;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceCallbacks implements Function3 {
    public final int kind;
    public final Object owner;

    public ServiceCallbacks(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // Function3
    public final Object invoke(Object a, Object b, Object c) {
        switch (this.kind) {
            case 0: {
                CoreRunnerService service = (CoreRunnerService) this.owner;
                String connectorId = (String) a;
                String appDomain = (String) b;
                String entrypoint = (String) c;
                Intrinsics.checkNotNullParameter(connectorId, "connectorId");
                Intrinsics.checkNotNullParameter(appDomain, "appDomain");
                Intrinsics.checkNotNullParameter(entrypoint, "entrypoint");
                ConnectorHost runner = service.jsrunner;
                if (runner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jsrunner");
                    throw null;
                }
                // Registration happens first, so the router already has the id when the activity
                // start is requested.
                runner.router.registerConnector(connectorId, appDomain, entrypoint);
                // The startup and launcher domains are started directly from a prebuilt intent.
                // Every other domain goes through AppIntents.startAppActivity.
                if (appDomain.equals("startup.app.quateren.io") || appDomain.equals("launcher.app.quateren.io")) {
                    Context applicationContext = service.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    applicationContext.startActivity(AppIntents.intentFor(applicationContext, connectorId, appDomain, entrypoint));
                } else {
                    Context applicationContext = service.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    AppIntents.startAppActivity(applicationContext, connectorId, appDomain, entrypoint, true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoreRunnerService service = (CoreRunnerService) this.owner;
                String connectorId = (String) a;
                String appDomain = (String) b;
                String entrypoint = (String) c;
                Intrinsics.checkNotNullParameter(connectorId, "connectorId");
                Intrinsics.checkNotNullParameter(appDomain, "appDomain");
                Intrinsics.checkNotNullParameter(entrypoint, "entrypoint");
                ConnectorHost runner = service.jsrunner;
                if (runner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jsrunner");
                    throw null;
                }
                // The same three values go to hostCallbacks; its return value is dropped and Unit
                // is returned.
                runner.hostCallbacks.invoke(connectorId, appDomain, entrypoint);
                break;
            }
            default: {
                ConnectorHost host = (ConnectorHost) this.owner;
                String connectorId = (String) a;
                String appDomain = (String) b;
                String entrypoint = (String) c;
                Intrinsics.checkNotNullParameter(connectorId, "connectorId");
                Intrinsics.checkNotNullParameter(appDomain, "appDomain");
                Intrinsics.checkNotNullParameter(entrypoint, "entrypoint");
                WebViewCompatHolder router = host.router;
                // The attached port is shared by the session and its factory, along with the
                // domain, entrypoint and id; both take router.second as their host, not
                // this.owner.
                JsPort port = router.attachPort(connectorId);
                ConnectorHost routerHost = (ConnectorHost) router.second;
                AppSession session = new AppSession(routerHost, appDomain, entrypoint, connectorId, port,
                        new AppFactory(routerHost, port, appDomain, entrypoint, connectorId));
                // The session is stored under connectorId before starting, so it is already listed
                // while its start procedure runs.
                router.getConnections().put(connectorId, session);
                AppInstance starter = session.instance;
                WebTask startProcedure = starter.startProcedure;
                // The start procedure is taken and set to null before it is invoked, so it runs at
                // most once per instance; starting the same instance again throws Error.
                if (startProcedure == null) {
                    throw new Error("start procedure has already been called");
                }
                starter.startProcedure = null;
                startProcedure.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
