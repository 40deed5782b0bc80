// Stands in for kotlinx.serialization.descriptors.SerialDescriptor under the name the code imports from the minified package.
package w2;

public interface SerialDescriptor extends f_2 {
}
