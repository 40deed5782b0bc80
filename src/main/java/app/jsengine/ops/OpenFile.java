/*
 * Opens a file as a RandomAccessFile and stores it with the given descriptor number, path and
 * options. When write options are present and the file is missing, it creates the file first. The
 * open mode and any truncation come from that write option set; a null set means read-only access
 * with no creation.
 */
package app.jsengine.ops;

import java.nio.file.FileAlreadyExistsException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Set;

public final class OpenFile {
    public final int fd;
    public final Path path;
    public final OpenOpts options;
    public final RandomAccessFile file;

    public OpenFile(int fd, Path path, OpenOpts options) throws IOException {
        Set<StandardOpenOption> writeOptions = options.write;
        this.fd = fd;
        this.path = path;
        this.options = options;
        if (writeOptions != null) {
            boolean exists = Files.exists(path);
            if (!exists) {
                Files.createFile(path);
            } else if (writeOptions.contains(StandardOpenOption.CREATE_NEW)) {
                throw new FileAlreadyExistsException(path.toFile().toString());
            }
        }
        // read-only unless write options are given
        String mode = "r";
        if (writeOptions != null) {
            if (writeOptions.contains(StandardOpenOption.SYNC)) {
                // rws writes every content and metadata update synchronously to storage.
                mode = "rws";
            } else {
                mode = "rw";
            }
        }
        this.file = new RandomAccessFile(path.toFile(), mode);
        // Truncation runs after opening, so an existing file's length drops to zero.
        if (writeOptions != null && writeOptions.contains(StandardOpenOption.TRUNCATE_EXISTING)) {
            this.file.setLength(0L);
        }
    }
}
