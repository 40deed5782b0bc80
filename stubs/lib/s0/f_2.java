// Stands in for zxing's PerspectiveTransform under the minified name the code uses: a to i are its private coefficients a11 to a33, row by row.
package s0;

public final class f_2 {
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;
    public float g;
    public float h;
    public float i;
}
