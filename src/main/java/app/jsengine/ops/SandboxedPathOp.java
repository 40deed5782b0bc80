package app.jsengine.ops;

import android.os.StatFs;

import java.nio.file.Path;
import java.nio.file.Paths;

import app.fileconnector.JsFunctionHandler;

public abstract class SandboxedPathOp extends JsFunctionHandler {
    public final Path basePath;
    public final int blockSize;

    public SandboxedPathOp(String name, Path basePath) {
        super(1, name);
        d2.g_2.e(basePath, "basePath");
        this.basePath = basePath;
        this.blockSize = (int)new StatFs(basePath.toString()).getBlockSizeLong();
    }

    public final Path resolvePath(String pathStr) {
        d2.g_2.e(pathStr, "pathStr");
        Path relative = Paths.get(pathStr).normalize();
        Path resolved = this.basePath.resolve(relative);
        d2.g_2.d(resolved, "resolve(...)");
        Path base = this.basePath.normalize();
        Path normalized = resolved.normalize();
        boolean inside;
        if (base.toString().isEmpty()) {
            inside = !normalized.isAbsolute() && !normalized.startsWith("..");
        } else {
            inside = normalized.startsWith(base);
        }
        if (!inside) {
            throw new IllegalArgumentException("Path is outside of the base directory: " + pathStr);
        }
        return resolved;
    }

    public final Path resolveArgsPath(byte[] argsBytes) {
        d2.g_2.e(argsBytes, "argsBytes");
        c3.a_2 codec = c3.a_2.b;
        codec.getClass();
        PathArgs args = (PathArgs) codec.a((u2.a_2) PathArgs.Companion.serializer(), argsBytes);
        return this.resolvePath(args.path);
    }
}
