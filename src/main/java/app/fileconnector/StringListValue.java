package app.fileconnector;

import app.connector.ServiceFactory;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one list of values. Equality and hash depend only on that list.
 */
public final class StringListValue {
    public static final StringListValueCompanion Companion = new StringListValueCompanion();
    /**
     * Index 0 holds the serializer for "values", and StringListValueSerializer reads it from here.
     */
    public static final n1.d_2[] childSerializers = {n1.a_2.c(new ServiceFactory(3))};
    public final List values;

    public StringListValue(int seenMask, List values) {
        // Bit 0 marks "values"; a seenMask of 0 means it never arrived.
        if (1 != (seenMask & 1)) {
            y2.r0.e(seenMask, 1, StringListValueSerializer.INSTANCE.d());
            throw null;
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
        return d2.g_2.a(this.values, ((StringListValue) obj).values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "StringListValue(values=" + this.values + ")";
    }

    /**
     * Direct constructor that skips the seenMask check.
     */
    public StringListValue(ArrayList values) {
        this.values = values;
    }
}
