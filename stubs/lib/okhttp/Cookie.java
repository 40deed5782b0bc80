// Stands in for okhttp3.Cookie's private date patterns: YEAR_PATTERN, MONTH_PATTERN, DAY_OF_MONTH_PATTERN and
// TIME_PATTERN.
package okhttp;

import java.util.regex.Pattern;

public final class Cookie {
    public static final Pattern YEAR_PATTERN = Pattern.compile("(\\d{2,4})[^\\d]*");
    public static final Pattern MONTH_PATTERN = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    public static final Pattern DAY_OF_MONTH_PATTERN = Pattern.compile("(\\d{1,2})[^\\d]*");
    public static final Pattern TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");

    private Cookie() {
    }
}
