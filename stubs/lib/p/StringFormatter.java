// Stands in for a minifier's outlined string concatenation under the name the code uses.
package p;

public final class StringFormatter {
    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
