// Stands in for zxing's pdf417 BoundingBox (package-private in zxing) under the minified name the code uses: h = minY, i = maxY, and its copy constructor.
package f1;

public final class c_2 {
    public final int h;
    public final int i;

    public c_2(int minY, int maxY) {
        this.h = minY;
        this.i = maxY;
    }

    public c_2(c_2 boundingBox) {
        this(boundingBox.h, boundingBox.i);
    }
}
