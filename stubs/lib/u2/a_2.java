// Stands in for kotlinx.serialization.KSerializer under the minified name the code uses; hands on to the real library.
package u2;

public interface a_2<T> extends kotlinx.serialization.KSerializer<T> {
}
