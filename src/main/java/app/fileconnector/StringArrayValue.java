/*
 * Serializable wrapper around a string array, hashed and printed by its elements. The static
 * childSerializers slot holds a Lazy built from ServiceFactory(2), and StringArrayValueSerializer
 * reads it when encoding and decoding. The two-argument constructor is the deserialization path
 * and throws a missing-field exception when bit 0 of seen is clear.
 */
package app.fileconnector;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.connector.ServiceFactory;

import java.util.Arrays;

public final class StringArrayValue {

    public static final StringArrayValueCompanion Companion = new StringArrayValueCompanion();
    /**
     * One Lazy per serialized element, at index 0 for values; it is read through getValue() and
     * cast to KSerializer.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(new ServiceFactory(2))};

    public final String[] values;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringArrayValue)) {
            return false;
        }
        StringArrayValue other = (StringArrayValue) obj;
        if (!Intrinsics.areEqual(this.values, other.values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes element by element, so two separate arrays holding the same strings get the same
        // hash.
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the elements, for example [a, b], rather than the array's
        // identity.
        return "StringArrayValue(values=" + Arrays.toString(this.values) + ")";
    }

    public StringArrayValue(String[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        this.values = values;
    }

    /**
     * Used by deserialization. Bit 0 of seen must be set, or a missing-field exception is
     * thrown.
     */
    public StringArrayValue(int seen, String[] values) {
        if (1 == (seen & 1)) {
            this.values = values;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, StringArrayValueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public static kotlinx.serialization.KSerializer<StringArrayValue> serializer() {
        return Companion.serializer();
    }
}
