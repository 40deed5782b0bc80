// Stands in for javascriptengine's IsolateUsableState (package-private) under the minified name the code uses: b = the isolate's remote stub, d = its isolate, e = its lock, f = its pending evaluations, y = killSandbox.
package a3;

import androidx.javascriptengine.JavaScriptIsolate;
import androidx.javascriptengine.SandboxDeadException;
import java.util.HashSet;
import java.util.Set;

public final class v_2 {
    public x3.d_2 b;
    public JavaScriptIsolate d;
    public final Object e = new Object();
    public final Set<Object> f = new HashSet<>();

    /** The error that the evaluations waiting on the dead sandbox fail with. */
    public SandboxDeadException y(Exception cause) {
        return new SandboxDeadException(String.valueOf(cause));
    }
}
