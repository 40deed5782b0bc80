// Stands in for the WebView provider's JavaScript sandbox service (JsSandboxService0): each isolate runs in Rhino.
package hosts;

import java.util.Arrays;
import java.util.List;

import org.chromium.android_webview.js_sandbox.common.IJsSandboxIsolate;
import org.chromium.android_webview.js_sandbox.common.IJsSandboxIsolateClient;
import org.chromium.android_webview.js_sandbox.common.IJsSandboxService;

public final class JsSandboxService extends IJsSandboxService.Stub {
    // WASM_FROM_ARRAY_BUFFER is the service's one flag for promise return and named data (and wasm, which Rhino lacks);
    // CONSOLE_MESSAGING carries the console lines the app's transport reads.
    public static final List<String> FEATURES = Arrays.asList(
            IJsSandboxService.WASM_FROM_ARRAY_BUFFER,
            IJsSandboxService.CONSOLE_MESSAGING);

    @Override
    public IJsSandboxIsolate createIsolate() {
        return new RhinoIsolate();
    }

    @Override
    public List<String> getSupportedFeatures() {
        return FEATURES;
    }

    @Override
    public IJsSandboxIsolate createIsolateWithMaxHeapSizeBytes(long maxHeapSizeBytes) {
        return new RhinoIsolate();
    }

    @Override
    public IJsSandboxIsolate createIsolate2(long maxHeapSizeBytes, IJsSandboxIsolateClient client) {
        return new RhinoIsolate();
    }

    @Override
    public int getInterfaceVersion() {
        return IJsSandboxService.VERSION;
    }
}
