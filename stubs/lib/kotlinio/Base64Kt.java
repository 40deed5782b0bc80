// Stands in for kotlin.io.encoding's Base64 alphabets, private to the standard library: the encode maps
// base64EncodeMap and base64UrlEncodeMap, and the decode maps base64DecodeMap and base64UrlDecodeMap, where -1
// marks a symbol outside the alphabet and -2 the pad.
package kotlinio;

import java.util.Arrays;

public final class Base64Kt {
    public static final int[] base64DecodeMap = decodeMap("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
    public static final int[] base64UrlDecodeMap = decodeMap("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");

    public static final byte[] base64EncodeMap = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    public static final byte[] base64UrlEncodeMap = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    private Base64Kt() {}

    private static int[] decodeMap(String alphabet) {
        int[] map = new int[256];
        Arrays.fill(map, -1);
        map['='] = -2;
        for (int i = 0; i < alphabet.length(); i++) {
            map[alphabet.charAt(i)] = i;
        }
        return map;
    }
}
