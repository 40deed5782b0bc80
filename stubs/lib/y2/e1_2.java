// Stands in for kotlinx.serialization.internal.StringSerializer under the minified name the code uses; hands on to the real library.
package y2;

public final class e1_2 extends DelegatingSerializer<String> {
    public static final e1_2 a = new e1_2();

    private e1_2() {
        super(kotlinx.serialization.internal.StringSerializer.INSTANCE);
    }
}
