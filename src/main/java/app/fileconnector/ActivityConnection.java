/*
 * Keeps one activity's link to the core, using the host, port and identity fields from
 * BaseConnection plus a connected flag and two optional callbacks. onFocus runs the focusedTarget
 * callback. If that callback throws, onFocus logs the stack trace and calls disconnect. disconnect
 * removes this exact instance from the host's router map. Only when that removal succeeds does it
 * tell the core bridge, quit the port's handler thread and close its sink, so a repeated call
 * finds nothing to remove and skips the teardown.
 */
package app.fileconnector;

import android.os.HandlerThread;
import android.util.Log;

import app.connector.ActivityAction;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityConnection extends BaseConnection {

    /**
     * The constructor sets this to false.
     */
    public final AtomicBoolean connected;
    /**
     * Callback run by onFocus; while it is null, focusing does nothing.
     */
    public ActivityAction focusedTarget;
    public ActivityAction activeTarget;

    public ActivityConnection(ConnectorHost host, JsPort ipcToCore, String appDomain, String entrypoint, String connectorId) {
        super(host, ipcToCore, appDomain, entrypoint, connectorId);
        Intrinsics.checkNotNullParameter(appDomain, "appDomain");
        Intrinsics.checkNotNullParameter(entrypoint, "entrypoint");
        Intrinsics.checkNotNullParameter(connectorId, "connectorId");
        Intrinsics.checkNotNullParameter(ipcToCore, "ipcToCore");
        this.connected = new AtomicBoolean(false);
    }

    public final void disconnect() {
        String connectionId = this.connectorId;
        ConnectorHost host = this.host;
        try {
            // The two-argument remove succeeds only while the map still pairs connectionId with
            // this object. If a different connection is registered under the same id, that entry
            // is left in place and the teardown below is skipped.
            boolean removed = ((ConcurrentHashMap) host.router.first).remove(connectionId, this);
            if (removed) {
                host.core.coreBridge.onComponentClosedInAndroid(connectionId);
                // stop the port's handler thread and close its event sink
                JsPort port = this.ipcToCore;
                HandlerThread handlerThread = (HandlerThread) port.handlerThread;
                // The handler thread may be null; the sink is closed either way.
                if (handlerThread != null) {
                    handlerThread.quit();
                }
                ((ByteSink) port.sink).close();
            }
        } catch(Throwable e) {
            // Reached when any teardown step throws. The error is logged under the w3n tag, with
            // stack frames joined by newlines, and is not rethrown, so disconnect does not throw
            // to its caller.
            StackTraceElement[] stackTrace = e.getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTrace(...)");
            String stackTraceString = ArraysKt.joinToString(stackTrace, "\n", "", "", -1, "...", null);
            Log.d("w3n", "error thrown in disconnect of activity " + appDomain + entrypoint + ":\n" + stackTraceString);
        }
    }

    public final void onFocus() {
        try {
            ActivityAction callback = this.focusedTarget;
            if (callback != null) {
                callback.invoke();
            }
        } catch(Throwable e) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTrace(...)");
            String stackTraceString = ArraysKt.joinToString(stackTrace, "\n", "", "", -1, "...", null);
            Log.d("w3n", "error thrown in focusing activity " + appDomain + entrypoint + ":\n" + stackTraceString);
            // A failing focus callback tears the whole connection down, including its router
            // entry.
            this.disconnect();
        }
    }

}
