package app.connector;

import android.content.res.AssetManager;
import android.webkit.WebResourceResponse;

import app.quateren.CoreRunnerService;

import java.io.FileNotFoundException;
import java.io.InputStream;

import kotlin.jvm.functions.Function1;

/**
 * Serves a request path from assets under assetPath. It falls back to a fixed asset only for the
 * configured script.
 */
public final class AssetResourceLoader implements Function1 {
    public final CoreRunnerService service;
    public final String assetPath;
    public final AppLoader config;
    public final String fallbackPath;

    public AssetResourceLoader(CoreRunnerService service, String assetPath, AppLoader config, String fallbackPath) {
        this.service = service;
        this.assetPath = assetPath;
        this.config = config;
        this.fallbackPath = fallbackPath;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String path = (String) obj;
            String mimeType = AssetUtils.mimeTypeFor(path);
            try {
                AssetManager assets = this.service.getAssets();
                StringBuilder sb = new StringBuilder();
                sb.append(this.assetPath);
                sb.append(path);
                // This is plain concatenation, so assetPath must carry its own separator, e.g.
                // "www/" + "a.js".
                InputStream open = assets.open(sb.toString());
                return new WebResourceResponse(mimeType, null, open);
            } catch (FileNotFoundException unused) {
                if (!path.equals(this.config.scriptPath)) {
                    // Any other missing file gets a response with no MIME type and no stream.
                    return new WebResourceResponse(null, null, null);
                }
                AssetManager assets2 = this.service.getAssets();
                String str = this.fallbackPath;
                // If the fallback asset is missing too, its FileNotFoundException reaches the
                // caller through rethrow.
                InputStream open2 = assets2.open(str);
                return new WebResourceResponse(mimeType, null, open2);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked exceptions pass
        // undeclared. The caller's throw only satisfies the compiler.
        throw (T) thrown;
    }
}
