// Stands in for okhttp3.MediaType under the minified name the code uses: its private constructor and its type/subtype and parameter patterns, matched the way okhttp's Regex polyfill does.
package e3;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class p_2 {
    public static final Regex b = new Regex("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public static final Regex c = new Regex(";\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?");

    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String[] parameterNamesAndValues;

    public p_2(String mediaType, String type, String subtype, String[] parameterNamesAndValues) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.parameterNamesAndValues = parameterNamesAndValues;
    }

    public static final class Regex {
        private final Pattern pattern;

        Regex(String pattern) {
            this.pattern = Pattern.compile(pattern);
        }

        /** The match found from index, or null when there is none or it doesn't start at index. */
        public Match a(int index, CharSequence input) {
            Matcher matcher = pattern.matcher(input);
            if (!matcher.find(index) || matcher.start() != index) {
                return null;
            }
            return new Match(matcher);
        }
    }

    /** kotlin.text's Matcher-based MatchResult: b the matcher, c its groups, d its group values once made. */
    public static final class Match {
        public final Matcher b;
        public final k2.g_2 c;
        public List<String> d;

        Match(Matcher matcher) {
            this.b = matcher;
            this.c = new k2.g_2(matcher);
        }
    }
}
