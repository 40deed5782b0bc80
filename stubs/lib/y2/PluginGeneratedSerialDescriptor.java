// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under the name the code imports from the minified package.
package y2;

public final class PluginGeneratedSerialDescriptor extends t0_2 implements w2.SerialDescriptor {
    public PluginGeneratedSerialDescriptor(String serialName, kotlinx.serialization.internal.GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }
}
