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
 * appLoader.connectorId.
 */
public final class JsResourceLoader implements Function1 {
    public final CoreRunnerService service;
    public final AppLoader appLoader;
    public final String fallbackPath;

    public JsResourceLoader(CoreRunnerService service, AppLoader appLoader, String fallbackPath) {
        this.service = service;
        this.appLoader = appLoader;
        this.fallbackPath = fallbackPath;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            String path = (String) arg;
            String mimeType = AssetUtils.mimeTypeFor(path);
            try {
                // openFile may throw FileNotFoundException without declaring it
                if (false) {
                    // Without a visible checked throw, javac would reject the
                    // FileNotFoundException catch below.
                    throw (FileNotFoundException) null;
                }
                ConnectorHost connectorHost = this.service.jsrunner;
                return new WebResourceResponse(mimeType, null, connectorHost.openFile(this.appLoader.connectorId, path));
            } catch (FileNotFoundException e) {
                if (!path.equals(this.appLoader.scriptPath)) {
                    // Only appLoader.scriptPath falls back to the bundled asset. Other misses get an
                    // empty response.
                    return new WebResourceResponse(null, null, null);
                }
                AssetManager assets = this.service.getAssets();
                InputStream stream = assets.open(this.fallbackPath);
                return new WebResourceResponse(mimeType, null, stream);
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
