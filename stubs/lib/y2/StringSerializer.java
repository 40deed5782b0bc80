// Stands in for kotlinx.serialization.internal.StringSerializer under the name the code imports from the minified package; hands on to the real library.
package y2;

public final class StringSerializer extends DelegatingSerializer<String> {
    public static final StringSerializer INSTANCE = new StringSerializer();

    private StringSerializer() {
        super(kotlinx.serialization.internal.StringSerializer.INSTANCE);
    }
}
