// Stands in for the kinds of kotlinx.serialization.descriptors.PolymorphicKind under the minified name the code uses: b OPEN, c SEALED; hands on to the real library.
package w2;

import kotlinx.serialization.descriptors.PolymorphicKind;

public final class b_2 {
    public static final PolymorphicKind b = PolymorphicKind.OPEN.INSTANCE;
    public static final PolymorphicKind c = PolymorphicKind.SEALED.INSTANCE;

    private b_2() {
    }
}
