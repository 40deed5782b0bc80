// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under the minified name the code uses; hands on to the real library.
package y2;

public class t0_2 extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor implements w2.f_2 {
    public t0_2(String serialName, kotlinx.serialization.internal.GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void l(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
