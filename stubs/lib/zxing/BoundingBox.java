// zxing's pdf417 BoundingBox (package-private in zxing): minY, maxY and its copy constructor.
package zxing;

public final class BoundingBox {
    public final int minY;
    public final int maxY;

    public BoundingBox(int minY, int maxY) {
        this.minY = minY;
        this.maxY = maxY;
    }

    public BoundingBox(BoundingBox boundingBox) {
        this(boundingBox.minY, boundingBox.maxY);
    }
}
