// Stands in for kotlin.Lazy under the minified name the code uses; hands on to the real library.
package n1;

public interface d_2<T> extends kotlin.Lazy<T> {
}
