// Stands in for zxing's NotFoundException under the minified name the code uses (a = getNotFoundInstance); zxing's own can't be made or subclassed here, so this is a checked exception of the same shape.
package m0;

public final class i_2 extends Exception {
    private static final i_2 INSTANCE = new i_2();

    private i_2() {
        super("NotFoundException", null, false, false);
    }

    public static i_2 a() {
        return INSTANCE;
    }
}
