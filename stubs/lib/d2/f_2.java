// Stands in for kotlin.jvm.internal.FunctionReferenceImpl under the minified name the code uses; hands on to the real library.
package d2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class f_2 extends FunctionReferenceImpl {
    public f_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
