// Stands in for a minifier's outlined string building under the name the code uses.
package strings;

public final class StringBuilderUtils {
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
