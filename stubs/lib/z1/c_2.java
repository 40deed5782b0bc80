// Stands in for kotlin.io.encoding.Base64 under the minified name the code uses (e = Default, a = isUrlSafe, b = isMimeScheme, d = mime groups per line, f = mime line separator, a(n) = encodeSize).
package z1;

public final class c_2 {
    public static final c_2 e = new c_2(false, false);

    public final boolean a;
    public final boolean b;
    public final int d = 19;
    public static final byte[] f = {'\r', '\n'};

    private c_2(boolean urlSafe, boolean mimeScheme) {
        this.a = urlSafe;
        this.b = mimeScheme;
    }

    /** The size of the encoding of sourceSize bytes, with padding and, for mime, the line separators. */
    public int a(int sourceSize) {
        int groups = (sourceSize + 2) / 3;
        int size = groups * 4;
        if (b && groups > 0) {
            size += (groups - 1) / d * f.length;
        }
        return size;
    }
}
