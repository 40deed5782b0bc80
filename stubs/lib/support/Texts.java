// Stands in for a minifier's outlined string concatenations under the name the code uses.
package support;

public final class Texts {
    public static String surround(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String surroundInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
