// Stands in for a minifier's outlined string concatenation under the minified name the code uses.
package p;

public final class p_2 {
    public static String b(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
