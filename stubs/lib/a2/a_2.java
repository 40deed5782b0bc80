// Stands in for kotlin.io.path's ExceptionsCollector (private to the standard library) under the minified name the code uses: b counts the failures, c holds the first 64, d is the path being walked.
package a2;

import java.nio.file.FileSystemException;
import java.util.ArrayList;

public final class a_2 {
    public final int kind;
    public int b;
    public Object c;
    public Object d;

    public a_2(int kind) {
        this.kind = kind;
        this.c = new ArrayList<Exception>();
    }

    /** Counts the failure and keeps it, naming the walked path when there is one. */
    @SuppressWarnings("unchecked")
    public void a(Exception exception) {
        b += 1;
        ArrayList<Exception> collected = (ArrayList<Exception>) c;
        if (collected.size() < 64) {
            Exception restored = exception;
            if (d != null) {
                restored = (FileSystemException) new FileSystemException(d.toString()).initCause(exception);
            }
            collected.add(restored);
        }
    }
}
