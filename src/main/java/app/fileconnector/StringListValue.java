/*
 * Wraps a single list of values for serialization. StringListValueSerializer builds instances
 * through the seen-mask constructor and takes its child serializer from the shared
 * childSerializers array. Other callers use the ArrayList constructor directly.
 */
package app.fileconnector;

import app.connector.ServiceFactory;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class StringListValue {
    public static final StringListValueCompanion Companion = new StringListValueCompanion();
    /**
     * The lazy element serializer for values is created on its first getValue call and then reused
     * by childSerializers, serialize and deserialize alike.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(new ServiceFactory(3))};
    public final List values;

    public StringListValue(int seen, List values) {
        // Bit 0 marks "values"; a seen of 0 means it never arrived.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, StringListValueSerializer.INSTANCE.getDescriptor());
        }
        this.values = values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringListValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.values, ((StringListValue) obj).values);
    }

    @Override
    public final int hashCode() {
        // This calls values.hashCode() directly, so it throws NullPointerException when values is
        // null.
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "StringListValue(values=" + this.values + ")";
    }

    /**
     * Direct constructor that skips the seen check.
     */
    public StringListValue(ArrayList values) {
        // The list reference is stored as given, with no null check, so later changes to the
        // caller's list show through values.
        this.values = values;
    }
}
