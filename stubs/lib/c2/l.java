// Stands in for kotlin.jvm.functions.Function1 under the minified name the code uses (h = invoke); hands on to the real library.
package c2;

import kotlin.jvm.functions.Function1;

public interface l extends Function1<Object, Object> {
    Object h(Object p1);

    @Override
    default Object invoke(Object p1) {
        return h(p1);
    }
}
