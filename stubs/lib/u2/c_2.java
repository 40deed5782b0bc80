// Stands in for kotlinx.serialization.UnknownFieldException (final in the library) under the minified name the code uses.
package u2;

import kotlinx.serialization.SerializationException;

public class c_2 extends SerializationException {
    public c_2(int index) {
        super("An unknown field for index " + index);
    }
}
