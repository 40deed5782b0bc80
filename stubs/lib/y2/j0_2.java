// Stands in for kotlinx.serialization.internal.LongSerializer under the minified name the code uses; hands on to the real library.
package y2;

public final class j0_2 extends DelegatingSerializer<Long> {
    public static final j0_2 a = new j0_2();

    private j0_2() {
        super(kotlinx.serialization.internal.LongSerializer.INSTANCE);
    }
}
