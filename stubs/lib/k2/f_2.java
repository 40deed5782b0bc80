// Stands in for the group values list of kotlin.text's Matcher-based MatchResult under the minified name the code uses; an absent group reads as "".
package k2;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class f_2 extends AbstractList<String> {
    private final Matcher matcher;

    public f_2(e3.p_2.Match match) {
        this.matcher = match.b;
    }

    @Override
    public String get(int index) {
        String group = matcher.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return matcher.groupCount() + 1;
    }
}
