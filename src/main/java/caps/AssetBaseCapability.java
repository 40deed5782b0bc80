package caps;

import android.content.res.AssetManager;

import app.fileconnector.JsFunctionHandler;
import app.jsengine.ops.FdArgs;
import app.jsengine.ops.OpenFile;
import files.WebBridge;

import java.nio.file.NoSuchFileException;

import kotlinx.serialization.protobuf.ProtoBuf;

public abstract class AssetBaseCapability extends JsFunctionHandler {
    /**
     * Holds either an AssetManager or a WebBridge, depending on which constructor was used.
     */
    public final Object host;

    public AssetBaseCapability(final AssetManager host, final String name) {
        super(1, name);
        this.host = host;
    }

    /**
     * Casts host to WebBridge, so only call this on instances built with a WebBridge. When
     * required is false, an fd with no open file returns null instead of throwing.
     */
    public OpenFile findEntry(final byte[] argsBytes, final boolean required) throws NoSuchFileException {
        final FdArgs fdArgs = ProtoBuf.Default.decodeFromByteArray(FdArgs.Companion.serializer(), argsBytes);
        final WebBridge files = (WebBridge) this.host;
        final int fd = fdArgs.fd;
        final OpenFile file = files.openFiles.get(fd);
        if (required && file == null) {
            throw new NoSuchFileException("");
        } else {
            return file;
        }
    }

    public AssetBaseCapability(final String name, final WebBridge host) {
        super(1, name);
        this.host = host;
    }
}
