// Stands in for kotlin.io.path.IllegalFileNameException (internal to the standard library) under the minified name the code uses.
package a2;

import java.nio.file.FileSystemException;

public final class b_2 extends FileSystemException {
    public b_2(String file, String other, String reason) {
        super(file, other, reason);
    }
}
