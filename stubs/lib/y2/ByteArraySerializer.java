// Stands in for kotlinx.serialization.internal.ByteArraySerializer under the name the code imports from the minified package; hands on to the real library.
package y2;

public final class ByteArraySerializer extends DelegatingSerializer<byte[]> {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();

    private ByteArraySerializer() {
        super(kotlinx.serialization.internal.ByteArraySerializer.INSTANCE);
    }
}
