// Stands in for kotlin.io.encoding.Base64's members that are internal to the standard library: isUrlSafe,
// isMimeScheme, mimeGroupsPerLine, mimeLineSeparatorSymbols and encodeSize.
package kotlinio;

public final class Base64 {
    public static final Base64 Default = new Base64(false, false);

    public final boolean isUrlSafe;
    public final boolean isMimeScheme;
    public final int mimeGroupsPerLine = 19;
    public static final byte[] mimeLineSeparatorSymbols = {'\r', '\n'};

    private Base64(boolean isUrlSafe, boolean isMimeScheme) {
        this.isUrlSafe = isUrlSafe;
        this.isMimeScheme = isMimeScheme;
    }

    /** The size of the encoding of sourceSize bytes, with padding and, for mime, the line separators. */
    public int encodeSize(int sourceSize) {
        int groups = (sourceSize + 2) / 3;
        int size = groups * 4;
        if (isMimeScheme && groups > 0) {
            size += (groups - 1) / mimeGroupsPerLine * mimeLineSeparatorSymbols.length;
        }
        return size;
    }
}
