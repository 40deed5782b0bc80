package caps;

import android.content.res.AssetManager;

import app.fileconnector.JsFunctionHandler;
import app.jsengine.ops.FdArgs;
import app.jsengine.ops.OpenFile;
import files.OpenFileTable;

import java.nio.file.NoSuchFileException;

import kotlinx.serialization.protobuf.ProtoBuf;

public abstract class AssetBaseCapability extends JsFunctionHandler {
    /**
     * Holds either an AssetManager or an OpenFileTable, depending on which constructor was used.
     */
    public final Object host;

    public AssetBaseCapability(final AssetManager host, final String name) {
        super(1, name);
        this.host = host;
    }

    /**
     * Casts host to OpenFileTable, so only call this on instances built with an OpenFileTable. When
     * required is false, an fd with no open file returns null instead of throwing.
     */
    public OpenFile findEntry(final byte[] argsBytes, final boolean required) throws NoSuchFileException {
        final FdArgs fdArgs = ProtoBuf.Default.decodeFromByteArray(FdArgs.Companion.serializer(), argsBytes);
        final OpenFileTable files = (OpenFileTable) this.host;
        final int fd = fdArgs.fd;
        final OpenFile file = files.openFiles.get(fd);
        if (required && file == null) {
            throw new NoSuchFileException("");
        } else {
            return file;
        }
    }

    public AssetBaseCapability(final String name, final OpenFileTable host) {
        super(1, name);
        this.host = host;
    }
}
