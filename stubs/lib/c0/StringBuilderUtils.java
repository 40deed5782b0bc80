// Stands in for a minifier's outlined string building under the name the code uses.
package c0;

public final class StringBuilderUtils {
    public static String appendWithSuffix(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
