// zxing's PerspectiveTransform: its coefficients a11 to a33 (private in zxing).
package zxing;

public final class PerspectiveTransform {
    public float a11;
    public float a12;
    public float a13;
    public float a21;
    public float a22;
    public float a23;
    public float a31;
    public float a32;
    public float a33;
}
