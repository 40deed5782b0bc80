// Stands in for kotlinx.serialization.internal.PluginExceptionsKt under the name the code imports from the minified package.
package y2;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PluginExceptionsKt {
    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
