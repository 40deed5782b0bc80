// Stands in for androidx.javascriptengine.JavaScriptIsolate under the minified name the code uses; hands on to the real library.
package p;

import androidx.core.util.Consumer;
import androidx.javascriptengine.JavaScriptConsoleCallback;
import androidx.javascriptengine.JavaScriptIsolate;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public class m {
    public final JavaScriptIsolate isolate;
    /** The lock the code takes around state calls; the real isolate locks on its own. */
    public final Object a = new Object();
    /** The isolate's state; its calls land on the isolate itself. */
    public final m d = this;

    public m(JavaScriptIsolate isolate) {
        this.isolate = isolate;
    }

    /** evaluateJavaScriptAsync */
    public ListenableFuture<String> j(String code) {
        return isolate.evaluateJavaScriptAsync(code);
    }

    /** setConsoleCallback */
    public void a(Executor executor, JavaScriptConsoleCallback callback) {
        isolate.setConsoleCallback(executor, callback);
    }

    /** addOnTerminatedCallback, handing each TerminationInfo on as t_2 */
    public void e(Executor executor, Consumer callback) {
        isolate.addOnTerminatedCallback(executor, info -> callback.accept(new t_2(info)));
    }

    /** provideNamedData */
    public void o(String name, byte[] data) {
        isolate.provideNamedData(name, data);
    }
}
