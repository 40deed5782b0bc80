package files;

import android.os.StatFs;

import app.jsengine.ops.OpenFile;

import java.nio.file.Path;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The open files of one data directory, by fd. fs_open adds to it and the fh_ functions look files
 * up in it.
 */
public final class OpenFileTable {
    public final ConcurrentHashMap<Integer, OpenFile> openFiles = new ConcurrentHashMap<>();
    public final AtomicInteger counter = new AtomicInteger();
    public final int blockSize;

    public OpenFileTable(Path basePath) {
        this.blockSize = (int) new StatFs(basePath.toString()).getBlockSizeLong();
    }
}
