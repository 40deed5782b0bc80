// Stands in for kotlinx.serialization.KSerializer under the name the code imports from the minified package; hands on to the real library.
package u2;

public interface KSerializer<T> extends a_2<T> {
}
