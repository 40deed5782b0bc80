// Stands in for kotlinx.serialization.internal.ByteArraySerializer under the minified name the code uses; hands on to the real library.
package y2;

public final class i_2 extends DelegatingSerializer<byte[]> {
    public static final i_2 c = new i_2();

    private i_2() {
        super(kotlinx.serialization.internal.ByteArraySerializer.INSTANCE);
    }
}
