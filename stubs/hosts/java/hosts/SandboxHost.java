// Registers the stand-in sandbox service with Robolectric as the current WebView provider's JsSandboxService0.
package hosts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import androidx.javascriptengine.JsSandboxConnections;

import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

public final class SandboxHost {
    public static final String WEBVIEW_PACKAGE = "com.google.android.webview";
    public static final String SERVICE_CLASS = "org.chromium.android_webview.js_sandbox.service.JsSandboxService0";
    // Accepted both by the app's own check (>= 497600000) and by JavaScriptSandbox.isSupported() (>= 511200000).
    public static final long SUPPORTED_VERSION = 600000000L;

    private SandboxHost() {}

    public static JsSandboxService install(Application app) {
        return install(app, SUPPORTED_VERSION);
    }

    public static JsSandboxService install(Application app, long webViewVersionCode) {
        PackageInfo webView = new PackageInfo();
        webView.packageName = WEBVIEW_PACKAGE;
        webView.setLongVersionCode(webViewVersionCode);
        shadowOf(app.getPackageManager()).installPackage(webView);
        ShadowWebView.setCurrentWebViewPackage(webView);

        JsSandboxService service = new JsSandboxService();
        ComponentName component = new ComponentName(WEBVIEW_PACKAGE, SERVICE_CLASS);
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(component), component, service);
        // The app waits for the connection on a worker thread, so the connection must not wait for the main looper.
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true);
        // A new application is a new process: JavaScriptSandbox's one-connection-per-process flag starts set again.
        JsSandboxConnections.sIsReadyToConnect.set(true);
        return service;
    }
}
