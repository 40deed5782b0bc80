// Stands in for kotlin.jvm.functions.Function2 under the minified name the code uses (g = invoke); hands on to the real library.
package c2;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }
}
