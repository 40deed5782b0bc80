package app.connector;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.quateren.CoreRunnerService;
import app.quateren.QRScannerActivity;

import app.fileconnector.ActivityConnection;
import app.fileconnector.ConnectorHost;
import app.fileconnector.JsPort;
import app.fileconnector.PsCoreEngine;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ServiceActions implements Function1 {
    public final int kind;
    public final CoreRunnerService service;

    public ServiceActions(CoreRunnerService runnerService, int i) {
        this.kind = i;
        this.service = runnerService;
    }

    /**
     * The int given at construction picks the action. Each case casts obj to its own type, so a
     * mismatched argument fails with ClassCastException.
     */
    @Override // Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoreRunnerService coreRunnerService = this.service;
        switch (this.kind) {
            case 0:
                String userId = (String) obj;
                Intrinsics.checkNotNullParameter(userId, "userId");
                coreRunnerService.userId = userId;
                // Any job still pending is cancelled and dropped before the notification is
                // rebuilt for the new user.
                Job pendingJob = coreRunnerService.pendingJob;
                if (pendingJob != null) {
                    pendingJob.cancel((CancellationException) null);
                }
                coreRunnerService.pendingJob = null;
                NotificationManager notifications = coreRunnerService.notifications;
                if (notifications == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notifications");
                    throw null;
                }
                // Notification id 1 is reused, so this replaces the existing notification rather
                // than adding one.
                notifications.notify(1, coreRunnerService.buildNotification());
                String pendingRequest = coreRunnerService.pendingRequest;
                // The deferred request is taken and cleared before it is dispatched, so it runs at
                // most once even if this is called again.
                coreRunnerService.pendingRequest = null;
                if (pendingRequest != null) {
                    ConnectorHost runner = coreRunnerService.jsrunner;
                    if (runner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jsrunner");
                        throw null;
                    }
                    BuildersKt.launch(runner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(0, coreRunnerService, pendingRequest));
                }
                return unit;
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "connectorId");
                // The "init" connector has no ActivityConnection. Closing it goes through the
                // binder's closer, and the binder is dropped even when it was already null.
                if (str.equals("init")) {
                    ServiceBinder serviceBinder = coreRunnerService.binder;
                    if (serviceBinder != null) {
                        Function0 coreCallback = serviceBinder.closer;
                        if (coreCallback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("closeActivity");
                            throw null;
                        }
                        coreCallback.invoke();
                    }
                    coreRunnerService.binder = null;
                } else {
                    ConnectorHost host = coreRunnerService.jsrunner;
                    if (host == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jsrunner");
                        throw null;
                    }
                    ActivityConnection activityConnection = host.getConnector(str);
                    if (activityConnection != null) {
                        // A failure while closing an activity is only logged, so one bad connector
                        // cannot break the caller.
                        try {
                            ActivityAction activityAction = activityConnection.activeTarget;
                            if (activityAction != null) {
                                activityAction.invoke();
                            }
                        } catch (Throwable th) {
                            Log.d("w3n", "error thrown in closing activity " + activityConnection.appDomain + activityConnection.entrypoint + ":\n" + ArraysKt.joinToString(th.getStackTrace(), "\n", "", "", -1, "...", null));
                        }
                    }
                }
                return unit;
            case 2:
                String connectorId = (String) obj;
                Intrinsics.checkNotNullParameter(connectorId, "connectorId");
                ConnectorHost connectorRunner = coreRunnerService.jsrunner;
                if (connectorRunner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jsrunner");
                    throw null;
                }
                ActivityConnection connection = connectorRunner.getConnector(connectorId);
                // An unknown connector id is ignored.
                if (connection != null) {
                    connection.onFocus();
                }
                return unit;
            case 3:
                Integer portId = (Integer) obj;
                ConnectorHost portRunner = coreRunnerService.jsrunner;
                if (portRunner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jsrunner");
                    throw null;
                }
                PsCoreEngine core = portRunner.core;
                if (core == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("core");
                    throw null;
                }
                // Returns whatever the port lookup yields for this id; callers must handle a
                // missing port.
                return (JsPort) core.wsPortFactory.invoke(portId);
            case 4:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "url");
                Uri parse = Uri.parse(str2);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // Intent.FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                // service context, not from an activity.
                intent.addFlags(268435456);
                coreRunnerService.startActivity(intent);
                return unit;
            default:
                // Opens the QR scanner and answers with the text it scans.
                String[] strArr = (String[]) obj;
                Intrinsics.checkNotNullParameter(strArr, "prefixies");
                Log.d("w3n", "\n Scanner should open and run now \n");
                Context applicationContext = coreRunnerService.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return QRScannerActivity.scan(applicationContext, strArr);
        }
    }
}
