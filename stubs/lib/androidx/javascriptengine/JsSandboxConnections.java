// Opens javascriptengine's package-private sandbox binding members (ConnectionSetup, the sandbox's task executor, the one-connection-per-process flag) to the code that binds the sandbox service itself.
package androidx.javascriptengine;

import android.content.Context;
import android.content.ServiceConnection;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class JsSandboxConnections {
    /** JavaScriptSandbox.sIsReadyToConnect: one connection per process. */
    public static final AtomicBoolean sIsReadyToConnect = JavaScriptSandbox.sIsReadyToConnect;

    private JsSandboxConnections() {
    }

    /** new JavaScriptSandbox.ConnectionSetup(context, completer): completes with the connected sandbox. */
    @SuppressWarnings("unchecked")
    public static ServiceConnection connectionSetup(Context context, CallbackToFutureAdapter.Completer completer) {
        return new JavaScriptSandbox.ConnectionSetup(context, completer);
    }

    /** The thread pool of the sandbox the isolate belongs to (mJsSandbox.mThreadPoolTaskExecutor). */
    public static ExecutorService taskExecutor(JavaScriptIsolate isolate) {
        return isolate.mJsSandbox.mThreadPoolTaskExecutor;
    }
}
