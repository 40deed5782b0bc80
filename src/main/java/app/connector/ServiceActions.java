/*
 * Runs service-side actions, chosen by kind, against one CoreRunnerService. Kind 0 sets the user
 * id and resumes deferred work; 1 closes a connector's activity; 2 forwards focus; 3 gets a port
 * from core.wsPortFactory; 4 opens a URL with ACTION_VIEW; any other kind runs the QR scanner.
 * Kinds 3 and above return the callee's result, and the rest return Unit. Reading a never-set
 * property such as jsrunner, notifications, core or a binder's closer raises
 * UninitializedPropertyAccessException; the throw null after it only satisfies flow analysis.
 */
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

    public ServiceActions(CoreRunnerService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    /**
     * The int given at construction picks the action. Each case casts arg to its own type, so a
     * mismatched argument fails with ClassCastException.
     */
    @Override // Function1
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        CoreRunnerService coreRunnerService = this.service;
        switch (this.kind) {
            case 0: {
                String userId = (String) arg;
                Intrinsics.checkNotNullParameter(userId, "userId");
                // The user id is stored before the notification is rebuilt. Any pending job is
                // cancelled and then dropped, so a later call finds no job to cancel.
                coreRunnerService.userId = userId;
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
                // Reposting under id 1 replaces the notification already shown with that id.
                notifications.notify(1, coreRunnerService.buildNotification());
                // pendingDomain is read and cleared before the launch, so the deferred domain
                // starts only once even if this action runs again.
                String pendingDomain = coreRunnerService.pendingDomain;
                coreRunnerService.pendingDomain = null;
                if (pendingDomain != null) {
                    ConnectorHost runner = coreRunnerService.jsrunner;
                    if (runner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jsrunner");
                        throw null;
                    }
                    // StartupTask kind 0 runs in the runner's scope; invoke returns without
                    // waiting for it.
                    BuildersKt.launch(runner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(0, coreRunnerService, pendingDomain));
                }
                return unit;
            }
            case 1: {
                String connectorId = (String) arg;
                Intrinsics.checkNotNullParameter(connectorId, "connectorId");
                // The id "init" refers to the binder rather than a runner connector: the binder's
                // closer runs and the binder is dropped. With no binder, only the null assignment
                // happens.
                if (connectorId.equals("init")) {
                    ServiceBinder serviceBinder = coreRunnerService.binder;
                    if (serviceBinder != null) {
                        Function0 closer = serviceBinder.closer;
                        if (closer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("closeActivity");
                            throw null;
                        }
                        closer.invoke();
                    }
                    coreRunnerService.binder = null;
                } else {
                    ConnectorHost runner = coreRunnerService.jsrunner;
                    if (runner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jsrunner");
                        throw null;
                    }
                    // An unknown id returns null and is ignored. Errors from the closing action
                    // are logged under tag w3n with the stack frames joined by newlines, and are
                    // not rethrown.
                    ActivityConnection activityConnection = runner.getConnector(connectorId);
                    if (activityConnection != null) {
                        try {
                            ActivityAction activityAction = activityConnection.activeTarget;
                            if (activityAction != null) {
                                activityAction.invoke();
                            }
                        } catch (Throwable e) {
                            Log.d("w3n", "error thrown in closing activity " + activityConnection.appDomain + activityConnection.entrypoint + ":\n" + ArraysKt.joinToString(e.getStackTrace(), "\n", "", "", -1, "...", null));
                        }
                    }
                }
                return unit;
            }
            case 2: {
                String connectorId = (String) arg;
                Intrinsics.checkNotNullParameter(connectorId, "connectorId");
                ConnectorHost runner = coreRunnerService.jsrunner;
                if (runner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jsrunner");
                    throw null;
                }
                // Unknown connector ids are ignored.
                ActivityConnection connection = runner.getConnector(connectorId);
                if (connection != null) {
                    connection.onFocus();
                }
                return unit;
            }
            case 3: {
                // portId goes to wsPortFactory unchecked, null included, and the factory's result
                // is returned as is.
                Integer portId = (Integer) arg;
                ConnectorHost runner = coreRunnerService.jsrunner;
                if (runner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jsrunner");
                    throw null;
                }
                PsCoreEngine core = runner.core;
                if (core == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("core");
                    throw null;
                }
                return core.wsPortFactory.invoke(portId);
            }
            case 4: {
                String url = (String) arg;
                Intrinsics.checkNotNullParameter(url, "url");
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                // service context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no activity handles the URI, startActivity throws ActivityNotFoundException
                // to the caller of invoke.
                coreRunnerService.startActivity(intent);
                return unit;
            }
            default: {
                // Opens the QR scanner and answers with the text it scans.
                String[] prefixes = (String[]) arg;
                Intrinsics.checkNotNullParameter(prefixes, "prefixies");
                Log.d("w3n", "\n Scanner should open and run now \n");
                // Every kind outside 0 to 4, negative ones included, ends up here. The application
                // context is passed to scan, whose return value becomes this call's result.
                Context applicationContext = coreRunnerService.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return QRScannerActivity.scan(applicationContext, prefixes);
            }
        }
    }
}
