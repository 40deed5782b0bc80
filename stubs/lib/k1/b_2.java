// Stands in for zxing's qrcode AlignmentPatternFinder (package-private in zxing) under the minified name the code uses: b = possibleCenters, c/d = startX/startY, e/f = width/height, a = foundPatternCross, b(i, j, stateCount) = handlePossibleCenter.
package k1;

import java.util.ArrayList;

public final class b_2 {
    public final s0.b_2 image;
    public final ArrayList<a_2> b = new ArrayList<>(5);
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    public final float moduleSize;
    public final m0.p_2 resultPointCallback;

    public b_2(s0.b_2 image, int startX, int startY, int width, int height, float moduleSize, m0.p_2 resultPointCallback) {
        this.image = image;
        this.c = startX;
        this.d = startY;
        this.e = width;
        this.f = height;
        this.moduleSize = moduleSize;
        this.resultPointCallback = resultPointCallback;
    }

    public boolean a(int[] stateCount) {
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /** The vertical cross-check behind it is private in zxing; nothing in the app reaches it. */
    public a_2 b(int i, int j, int[] stateCount) {
        throw new UnsupportedOperationException("AlignmentPatternFinder.handlePossibleCenter");
    }
}
