// Stands in for kotlin.Pair under the minified name the code uses (a = first, b = second); hands on to the real library.
package n1;

import kotlin.Pair;

public final class h_2<A, B> {
    public final A a;
    public final B b;

    public h_2(A a, B b) {
        this.a = a;
        this.b = b;
    }

    public Pair<A, B> toPair() {
        return new Pair<>(a, b);
    }

    @Override
    public String toString() {
        return toPair().toString();
    }
}
