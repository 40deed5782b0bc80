package caps;

import android.content.res.AssetManager;

import app.fileconnector.JsFunctionHandler;
import app.jsengine.ops.FdArgs;
import app.jsengine.ops.OpenFile;
import files.WebBridge;

import java.nio.file.NoSuchFileException;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.protobuf.ProtoBuf;

public abstract class AssetBaseCapability extends JsFunctionHandler {
    /**
     * Holds either an AssetManager or a WebBridge, depending on which constructor was used.
     */
    public final Object host;

    public AssetBaseCapability(final AssetManager host, final String s) {
        super(1, s);
        this.host = host;
    }

    /**
     * Casts host to WebBridge, so only call this on instances built with a WebBridge. When
     * required is false, an fd with no open file returns null instead of throwing.
     */
    public OpenFile findEntry(final byte[] array, final boolean required) throws NoSuchFileException {
        final FdArgs fdArgs = (FdArgs) ProtoBuf.Default.decodeFromByteArray(FdArgs.Companion.serializer(), array);
        final WebBridge servicesBase = (WebBridge) this.host;
        final int fd = fdArgs.fd;
        final OpenFile file = (OpenFile) ((ConcurrentHashMap) servicesBase.openFiles).get(fd);
        if (required && file == null) {
            throw new NoSuchFileException("");
        } else {
            return file;
        }
    }

    public AssetBaseCapability(final String s, final WebBridge host) {
        super(1, s);
        this.host = host;
    }
}
