// Stands in for kotlin.io.path.IllegalFileNameException, internal to the standard library.
package kotlinio;

import java.nio.file.FileSystemException;
import java.nio.file.Path;

public final class IllegalFileNameException extends FileSystemException {
    public IllegalFileNameException(Path file, Path other, String message) {
        super(file.toString(), other != null ? other.toString() : null, message);
    }
}
