package app.fileconnector;

import android.content.res.AssetManager;
import android.webkit.WebView;
import androidx.javascriptengine.JavaScriptIsolate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * Runs one of three tasks chosen by kind. What each field holds depends on kind, and the
 * four-argument constructor takes third before second.
 */
public final class WebTask implements Function0 {
    /** Selects which task {@link #invoke()} runs. */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public WebTask(WebView webView, String domain, String urlTail) {
        kind = 1;
        this.first = webView;
        this.second = domain;
        this.third = urlTail;
    }

    public WebTask(Object first, Object third, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    {
                        // Load the preload script, then run the component's code once preloading is done.
                        JavaScriptIsolate isolate = (JavaScriptIsolate) this.first;
                        AssetManager assets = (AssetManager) this.third;
                        String code = (String) this.second;
                        ScriptPreloader.preloadScript(isolate, assets, "scripts-jsengine/app-preload.js");
                        // The code runs inside an async function once the preload promise settles,
                        // or at once if there is none. Load errors are logged to the console, not
                        // propagated. get waits on the call's result before returning.
                        isolate.evaluateJavaScriptAsync(StringsKt.trimIndent("(function(){\n\t\t\t\tconst preloadProc = _awaitPreloadInit();\n\t\t\t\tconst loadCode = async () => { ;;;; "
                                + code
                                + " ;;;; };\n\t\t\t\t(preloadProc ? preloadProc.then(loadCode) : loadCode()).catch(\n\t\t\t\t\terr => console.error(`Fail to load component's code:\\n`, err.message, '\\n', err.stack)\n\t\t\t\t);\n\t\t\t})();"))
                                .get();
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        WebView webView = (WebView) this.first;
                        // The two strings are joined with no separator, so third must carry any
                        // leading slash.
                        String origin = "https://" + (String) this.second;
                        String url = origin + (String) this.third;
                        webView.loadUrl(url);
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        CertificatePinner pinner = (CertificatePinner) this.first;
                        Handshake handshake = (Handshake) this.third;
                        Address address = (Address) this.second;
                        CertificateChainCleaner cleaner = pinner.getCertificateChainCleaner$okhttp();
                        Intrinsics.checkNotNull(cleaner);
                        return cleaner.clean(handshake.peerCertificates(), address.url().host());
                    }
            }
        } catch (Throwable thrown) {
            // Any exception, checked or not, leaves invoke() unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
