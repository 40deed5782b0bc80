// Stands in for javascriptengine's IsolateUsableState.IJsSandboxIsolateCallbackStubWrapper (package-private) under the minified name the code uses: the isolate state and the completer an evaluation reports to.
package p;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class f_2 {
    public final a3.v_2 a;
    public final CallbackToFutureAdapter.Completer b;

    public f_2(a3.v_2 state, CallbackToFutureAdapter.Completer completer) {
        this.a = state;
        this.b = completer;
    }
}
