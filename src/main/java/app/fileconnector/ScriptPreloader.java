package app.fileconnector;

import android.content.res.AssetManager;
import androidx.javascriptengine.JavaScriptIsolate;
import app.connector.AssetUtils;
import app.connector.CoreCallback;
import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ScriptPreloader {
    public static final CoreCallback counter;

    static {
        // Reading the field makes sure AssetUtils is initialised first.
        LinkedHashMap cache = AssetUtils.mimeTypes;
        // The counter starts at 0.
        counter = new CoreCallback(1, new AtomicLong(0L));
    }

    /**
     * Blocks until the isolate has evaluated the whole script. Failures, including a missing
     * asset, are rethrown unchecked.
     */
    public static final void preloadScript(JavaScriptIsolate isolate, AssetManager assets, String path) {
        try {
            Intrinsics.checkNotNullParameter(assets, "assets");
            InputStream inputStream = assets.open(path);
            Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
            String scriptContent = AssetUtils.readText(inputStream);
            // The script is passed to the isolate as a single string.
            Future future = isolate.evaluateJavaScriptAsync(scriptContent);
            future.get();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
