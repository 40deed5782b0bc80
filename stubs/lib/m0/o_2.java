// Stands in for zxing's ResultPoint under the minified name the code uses (a = x, b = y); hands on to the real library.
package m0;

import com.google.zxing.ResultPoint;

public class o_2 extends ResultPoint {
    public final float a;
    public final float b;

    public o_2(float x, float y) {
        super(x, y);
        this.a = x;
        this.b = y;
    }
}
