// Stands in for androidx.javascriptengine.JavaScriptIsolate under the name the code uses; hands on to the real library.
package support;

import androidx.javascriptengine.JavaScriptIsolate;

public final class JsIsolate extends p.m {
    public JsIsolate(JavaScriptIsolate isolate) {
        super(isolate);
    }
}
