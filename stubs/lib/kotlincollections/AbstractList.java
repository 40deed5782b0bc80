// kotlin.collections.AbstractList's checkBoundsIndexes (internal to the standard library); hands on to the real library.
package kotlincollections;

public final class AbstractList {
    private AbstractList() {
    }

    public static void checkBoundsIndexes(int startIndex, int endIndex, int size) {
        kotlin.collections.AbstractList.Companion.checkBoundsIndexes$kotlin_stdlib(startIndex, endIndex, size);
    }
}
