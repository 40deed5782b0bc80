// Stands in for a minifier's outlined string concatenation under the name the code uses.
package text;

public final class StringFormat {
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
