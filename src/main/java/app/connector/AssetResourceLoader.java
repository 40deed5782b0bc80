/*
 * Serves a WebView resource request for a relative path from the bundled assets under assetPath.
 * The MIME type is worked out from the requested path before anything is opened. If the asset is
 * missing, the answer is an empty response, unless the path equals appLoader.scriptPath; then the
 * asset at fallbackPath is served under the original path's MIME type.
 */
package app.connector;

import android.content.res.AssetManager;
import android.webkit.WebResourceResponse;

import app.quateren.CoreRunnerService;

import java.io.FileNotFoundException;
import java.io.InputStream;

import kotlin.jvm.functions.Function1;

public final class AssetResourceLoader implements Function1 {
    public final CoreRunnerService service;
    public final String assetPath;
    public final AppLoader appLoader;
    public final String fallbackPath;

    public AssetResourceLoader(CoreRunnerService service, String assetPath, AppLoader appLoader, String fallbackPath) {
        this.service = service;
        this.assetPath = assetPath;
        this.appLoader = appLoader;
        this.fallbackPath = fallbackPath;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            String path = (String) arg;
            String mimeType = AssetUtils.mimeTypeFor(path);
            try {
                AssetManager assets = this.service.getAssets();
                // assetPath is joined to path with no separator added, so prefix "app/" and path
                // "main.js" open "app/main.js".
                InputStream stream = assets.open(this.assetPath + path);
                return new WebResourceResponse(mimeType, null, stream);
            } catch (FileNotFoundException e) {
                // Only the script path falls back. Any other missing asset yields a response whose
                // MIME type, encoding and stream are all null.
                if (!path.equals(this.appLoader.scriptPath)) {
                    return new WebResourceResponse(null, null, null);
                }
                AssetManager assets = this.service.getAssets();
                InputStream stream = assets.open(this.fallbackPath);
                return new WebResourceResponse(mimeType, null, stream);
            }
        } catch (Throwable thrown) {
            // Every other failure is thrown on unchanged without being wrapped, including an
            // IOException from opening the fallback asset.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
