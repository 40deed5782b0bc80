// Stands in for zxing's pdf417 ModulusGF (package-private in zxing) under the minified name the code uses: a = add, c(x, y) = multiply, c = the zero polynomial.
package g1;

import webview.compat.WebViewCompatHolder;

public final class a_2 {
    public final int modulus;
    public final WebViewCompatHolder c;

    public a_2(int modulus) {
        this.modulus = modulus;
        this.c = new WebViewCompatHolder(this, new int[]{0});
    }

    public int a(int x, int y) {
        return (x + y) % modulus;
    }

    public int c(int x, int y) {
        return (int) ((long) x * y % modulus);
    }
}
