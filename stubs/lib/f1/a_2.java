// Stands in for zxing's pdf417 Codeword (package-private in zxing) under the minified name the code uses: e = value, f = rowNumber.
package f1;

public final class a_2 {
    public int e;
    public int f = -1;
}
