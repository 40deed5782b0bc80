// Stands in for the groups collection of kotlin.text's Matcher-based MatchResult under the minified name the code uses; b(i) is get(i), null for a group that took no part.
package k2;

import java.util.regex.MatchResult;

public final class g_2 {
    private final MatchResult matchResult;

    public g_2(MatchResult matchResult) {
        this.matchResult = matchResult;
    }

    public Group b(int index) {
        if (matchResult.start(index) < 0) {
            return null;
        }
        return new Group(matchResult.group(index));
    }

    /** kotlin.text.MatchGroup: a is its value. */
    public static final class Group {
        public final String a;

        Group(String value) {
            this.a = value;
        }
    }
}
