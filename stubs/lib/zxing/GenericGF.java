// zxing's GenericGF members that are package-private in zxing: multiply, its log table and the zero polynomial, the tables built the way zxing builds them.
package zxing;

import webview.compat.WebViewCompatHolder;

public final class GenericGF {
    private final int[] expTable;
    public final int[] logTable;
    public final WebViewCompatHolder zero;

    public GenericGF(int primitive, int size) {
        expTable = new int[size];
        logTable = new int[size];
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
            logTable[expTable[i]] = i;
        }
        zero = new WebViewCompatHolder(this, new int[]{0});
    }

    public int multiply(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        return expTable[(logTable[x] + logTable[y]) % (expTable.length - 1)];
    }
}
