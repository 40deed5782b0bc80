// Stands in for zxing's BitMatrix under the minified name the code uses (a = width, b = height, b(x, y) = get, h(x, y) = set); hands on to the real library.
package s0;

import com.google.zxing.common.BitMatrix;

public final class b_2 {
    public final int a;
    public final int b;
    public final BitMatrix matrix;

    public b_2(int width, int height) {
        this.matrix = new BitMatrix(width, height);
        this.a = width;
        this.b = height;
    }

    public boolean b(int x, int y) {
        return matrix.get(x, y);
    }

    public void h(int x, int y) {
        matrix.set(x, y);
    }
}
