// zxing's pdf417 Codeword (package-private in zxing): its value and its rowNumber.
package zxing;

public final class Codeword {
    public int value;
    public int rowNumber = -1;
}
