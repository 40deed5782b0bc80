// Stands in for kotlinx.serialization.descriptors.SerialDescriptor under the minified name the code uses; hands on to the real library.
package w2;

public interface f_2 extends kotlinx.serialization.descriptors.SerialDescriptor {
    default String b() {
        return getSerialName();
    }

    default kotlinx.serialization.descriptors.SerialKind c() {
        return getKind();
    }

    default String e(int index) {
        return getElementName(index);
    }

    default java.util.List<java.lang.annotation.Annotation> i(int index) {
        return getElementAnnotations(index);
    }

    default kotlinx.serialization.descriptors.SerialDescriptor j(int index) {
        return getElementDescriptor(index);
    }
}
