package app.connector;

import android.content.res.AssetManager;
import android.webkit.WebResourceResponse;

import app.quateren.CoreRunnerService;

import app.fileconnector.ConnectorHost;

import java.io.FileNotFoundException;
import java.io.InputStream;

import kotlin.jvm.functions.Function1;

/**
 * Same lookup as AssetResourceLoader, but the file is read through the service's jsrunner from
 * config.path.
 */
public final class JsResourceLoader implements Function1 {
    public final CoreRunnerService service;
    public final AppLoader config;
    public final String fallbackPath;

    public JsResourceLoader(CoreRunnerService service, AppLoader config, String fallbackPath) {
        this.service = service;
        this.config = config;
        this.fallbackPath = fallbackPath;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String path = (String) obj;
            String mimeType = AssetUtils.mimeTypeFor(path);
            try {
                // openFile may throw FileNotFoundException without declaring it
                if (false) {
                    // Without a visible checked throw, javac would reject the
                    // FileNotFoundException catch below.
                    throw (FileNotFoundException) null;
                }
                ConnectorHost connectorHost = this.service.jsrunner;
                return new WebResourceResponse(mimeType, null, connectorHost.openFile(this.config.path, path));
            } catch (FileNotFoundException unused) {
                if (!path.equals(this.config.scriptPath)) {
                    // Only config.scriptPath falls back to the bundled asset. Other misses get an
                    // empty response.
                    return new WebResourceResponse(null, null, null);
                }
                AssetManager assets = this.service.getAssets();
                String str = this.fallbackPath;
                InputStream open = assets.open(str);
                return new WebResourceResponse(mimeType, null, open);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type, so checked exceptions escape without being declared.
        throw (T) thrown;
    }
}
