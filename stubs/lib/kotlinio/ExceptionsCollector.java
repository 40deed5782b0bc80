// Stands in for kotlin.io.path's ExceptionsCollector, private to the standard library: totalExceptions counts the
// failures, collectedExceptions holds the first limit of them, path is the path being walked.
package kotlinio;

import java.nio.file.FileSystemException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class ExceptionsCollector {
    private final int limit;
    public int totalExceptions;
    public final List<Exception> collectedExceptions = new ArrayList<>();
    public Path path;

    public ExceptionsCollector(int limit) {
        this.limit = limit;
    }

    public ExceptionsCollector() {
        this(64);
    }

    /** Counts the failure and keeps it, naming the walked path when there is one. */
    public void collect(Exception exception) {
        totalExceptions += 1;
        if (collectedExceptions.size() < limit) {
            Exception restored = exception;
            if (path != null) {
                restored = (FileSystemException) new FileSystemException(path.toString()).initCause(exception);
            }
            collectedExceptions.add(restored);
        }
    }
}
