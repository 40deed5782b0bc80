// Stands in for kotlin.jvm.functions.Function0 under the minified name the code uses (a = invoke); hands on to the real library.
package c2;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
