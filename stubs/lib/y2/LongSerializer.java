// Stands in for kotlinx.serialization.internal.LongSerializer under the name the code imports from the minified package; hands on to the real library.
package y2;

public final class LongSerializer extends DelegatingSerializer<Long> {
    public static final LongSerializer INSTANCE = new LongSerializer();

    private LongSerializer() {
        super(kotlinx.serialization.internal.LongSerializer.INSTANCE);
    }
}
