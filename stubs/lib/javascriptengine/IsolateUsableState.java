// javascriptengine's IsolateUsableState (package-private): the isolate's remote stub, its isolate, its lock, its pending evaluations, killSandbox, and the callback wrappers an evaluation reports to.
package javascriptengine;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.javascriptengine.JavaScriptIsolate;
import androidx.javascriptengine.SandboxDeadException;
import java.util.HashSet;
import java.util.Set;

public final class IsolateUsableState {
    public IJsSandboxIsolate mJsIsolateStub;
    public JavaScriptIsolate mJsIsolate;
    public final Object mLock = new Object();
    public final Set<Object> mPendingCompleterSet = new HashSet<>();

    /** The error that the evaluations waiting on the dead sandbox fail with. */
    public SandboxDeadException killSandbox(Exception cause) {
        return new SandboxDeadException(String.valueOf(cause));
    }

    public static final class IJsSandboxIsolateCallbackStubWrapper {
        public final IsolateUsableState isolateState;
        public final CallbackToFutureAdapter.Completer mCompleter;

        public IJsSandboxIsolateCallbackStubWrapper(IsolateUsableState state, CallbackToFutureAdapter.Completer completer) {
            this.isolateState = state;
            this.mCompleter = completer;
        }
    }

    public static final class IJsSandboxIsolateSyncCallbackStubWrapper {
        public final IsolateUsableState isolateState;
        public final CallbackToFutureAdapter.Completer mCompleter;

        public IJsSandboxIsolateSyncCallbackStubWrapper(IsolateUsableState state, CallbackToFutureAdapter.Completer completer) {
            this.isolateState = state;
            this.mCompleter = completer;
        }
    }
}
