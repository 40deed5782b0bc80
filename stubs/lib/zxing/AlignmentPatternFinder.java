// zxing's qrcode AlignmentPatternFinder (package-private in zxing): its search window, possibleCenters, foundPatternCross and handlePossibleCenter.
package zxing;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.AlignmentPattern;
import java.util.ArrayList;

/**
 * Holds the search window, module size and candidate list; foundPatternCross applies zxing's
 * half-module tolerance to the first three run widths.
 */
public final class AlignmentPatternFinder {
    public final BitMatrix image;
    public final ArrayList<AlignmentPattern> possibleCenters = new ArrayList<>(5);
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final float moduleSize;
    public final ResultPointCallback resultPointCallback;

    public AlignmentPatternFinder(BitMatrix image, int startX, int startY, int width, int height, float moduleSize, ResultPointCallback resultPointCallback) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.resultPointCallback = resultPointCallback;
    }

    public boolean foundPatternCross(int[] stateCount) {
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /** The vertical cross-check behind it is private in zxing; nothing in the app reaches it. */
    public AlignmentPattern handlePossibleCenter(int i, int j, int[] stateCount) {
        // Always throws, unlike zxing, whose version stores an unmatched candidate and returns
        // null, or returns a combined pattern when it matches a stored center.
        throw new UnsupportedOperationException("AlignmentPatternFinder.handlePossibleCenter");
    }
}
