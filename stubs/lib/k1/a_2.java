// Stands in for zxing's qrcode AlignmentPattern (its constructor is package-private in zxing) under the minified name the code uses.
package k1;

public final class a_2 extends m0.o_2 {
    public a_2(float x, float y) {
        super(x, y);
    }
}
