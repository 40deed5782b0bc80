// Stands in for kotlinx.serialization.internal.PluginExceptionsKt under the minified name the code uses; hands on to the real library.
package y2;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class r0 {
    public static void e(int seen, int goldenMask, SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
