// Stands in for kotlin.Unit under the minified name the code uses (a = INSTANCE); hands on to the real library.
package n1;

import kotlin.Unit;

public final class v_2 {
    public static final Unit a = Unit.INSTANCE;

    private v_2() {}
}
