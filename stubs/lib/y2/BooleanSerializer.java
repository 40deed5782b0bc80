// Stands in for kotlinx.serialization.internal.BooleanSerializer under the name the code imports from the minified package; hands on to the real library.
package y2;

public final class BooleanSerializer extends DelegatingSerializer<Boolean> {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();

    private BooleanSerializer() {
        super(kotlinx.serialization.internal.BooleanSerializer.INSTANCE);
    }
}
