// zxing's pdf417 ModulusGF (package-private in zxing): add, multiply and the zero polynomial.
package zxing;

import webview.compat.WebViewCompatHolder;

public final class ModulusGF {
    public final int modulus;
    public final WebViewCompatHolder zero;

    public ModulusGF(int modulus) {
        this.modulus = modulus;
        this.zero = new WebViewCompatHolder(this, new int[]{0});
    }

    public int add(int x, int y) {
        return (x + y) % modulus;
    }

    public int multiply(int x, int y) {
        return (int) ((long) x * y % modulus);
    }
}
