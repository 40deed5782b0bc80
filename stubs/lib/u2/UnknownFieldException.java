// Stands in for kotlinx.serialization.UnknownFieldException under the name the code imports from the minified package.
package u2;

public final class UnknownFieldException extends c_2 {
    public UnknownFieldException(int index) {
        super(index);
    }
}
