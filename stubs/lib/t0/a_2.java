// Stands in for zxing's WhiteRectangleDetector under the minified name the code uses; hands on to the real library.
package t0;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class a_2 {
    public final WhiteRectangleDetector detector;

    public a_2(s0.b_2 image) throws m0.i_2 {
        try {
            detector = new WhiteRectangleDetector(image.matrix);
        } catch (NotFoundException e) {
            throw m0.i_2.a();
        }
    }
}
