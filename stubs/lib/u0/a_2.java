// Stands in for zxing's GenericGF under the minified name the code uses: b(x, y) = multiply, b = its log table, c = the zero polynomial (all package-private in zxing, so the tables are built here the way zxing builds them).
package u0;

import webview.compat.WebViewCompatHolder;

public final class a_2 {
    private final int[] expTable;
    public final int[] b;
    public final WebViewCompatHolder c;

    public a_2(int primitive, int size) {
        expTable = new int[size];
        b = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            b[expTable[i]] = i;
        }
        c = new WebViewCompatHolder(this, new int[]{0});
    }

    public int b(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        return expTable[(b[x] + b[y]) % (expTable.length - 1)];
    }
}
