// Stands in for kotlinx.serialization.internal.BooleanSerializer under the minified name the code uses; hands on to the real library.
package y2;

public final class g_2 extends DelegatingSerializer<Boolean> {
    public static final g_2 a = new g_2();

    private g_2() {
        super(kotlinx.serialization.internal.BooleanSerializer.INSTANCE);
    }
}
