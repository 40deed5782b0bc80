/*
 * Base for function handlers that confine file paths to basePath: a caller passes a path string,
 * or protobuf-encoded PathArgs through resolveArgsPath, and resolvePath maps it under basePath or
 * throws IllegalArgumentException.
 */
package app.jsengine.ops;

import android.os.StatFs;

import java.nio.file.Path;
import java.nio.file.Paths;

import app.fileconnector.JsFunctionHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.protobuf.ProtoBuf;

public abstract class SandboxedPathOp extends JsFunctionHandler {
    public final Path basePath;
    public final int blockSize;

    public SandboxedPathOp(String name, Path basePath) {
        super(1, name);
        Intrinsics.checkNotNullParameter(basePath, "basePath");
        this.basePath = basePath;
        // Queries the file system holding basePath through StatFs and narrows its block size to an
        // int.
        this.blockSize = (int)new StatFs(basePath.toString()).getBlockSizeLong();
    }

    public final Path resolvePath(String pathStr) {
        Intrinsics.checkNotNullParameter(pathStr, "pathStr");
        // Example: base /data/x and pathStr ../y resolve to /data/x/../y, which normalizes to
        // /data/y; Path.startsWith compares whole components, so /data/y and /data/xy both fail
        // the check and the call throws. An absolute pathStr replaces basePath in resolve and must
        // still fall under it.
        Path relative = Paths.get(pathStr).normalize();
        Path resolved = this.basePath.resolve(relative);
        Intrinsics.checkNotNullExpressionValue(resolved, "resolve(...)");
        Path base = this.basePath.normalize();
        Path normalized = resolved.normalize();
        boolean inside;
        // An empty base means the current directory, so only relative paths that do not climb out
        // with .. are accepted.
        if (base.toString().isEmpty()) {
            inside = !normalized.isAbsolute() && !normalized.startsWith("..");
        } else {
            inside = normalized.startsWith(base);
        }
        if (!inside) {
            throw new IllegalArgumentException("Path is outside of the base directory: " + pathStr);
        }
        // The returned path is the unnormalized resolved one; only the check uses the normalized
        // form.
        return resolved;
    }

    public final Path resolveArgsPath(byte[] argsBytes) {
        Intrinsics.checkNotNullParameter(argsBytes, "argsBytes");
        PathArgs args = ProtoBuf.Default.decodeFromByteArray(PathArgs.Companion.serializer(), argsBytes);
        return this.resolvePath(args.path);
    }
}
