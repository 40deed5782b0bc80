// Stands in for kotlin.collections.ArraysKt under the minified name the code uses; hands on to the real library.
package o1;

import kotlin.collections.ArraysKt;

public final class h_2 {
    private h_2() {}

    /** copyInto(source, destination, destinationOffset, startIndex, endIndex), arguments in the order the code passes them. */
    public static byte[] e0(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** joinToString$default with only the separator given (mask 62). */
    public static String o0(Object[] array, CharSequence separator, int mask) {
        return ArraysKt.joinToString(array, separator, "", "", -1, "...", null);
    }
}
