// Stands in for kotlinx.serialization.internal.IntSerializer under the minified name the code uses; hands on to the real library.
package y2;

public final class d0_2 extends DelegatingSerializer<Integer> {
    public static final d0_2 a = new d0_2();

    private d0_2() {
        super(kotlinx.serialization.internal.IntSerializer.INSTANCE);
    }
}
