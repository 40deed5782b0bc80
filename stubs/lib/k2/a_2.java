// Stands in for kotlin.text.Charsets under the minified name the code uses (a = UTF_8, b = ISO_8859_1); hands on to the real library.
package k2;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;
    public static final Charset b = Charsets.ISO_8859_1;

    private a_2() {}
}
