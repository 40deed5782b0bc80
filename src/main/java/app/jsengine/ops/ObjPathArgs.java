/*
 * Holds a decoded String array objPath; its serializer supplies a seen mask and the constructor
 * demands that the field was present.
 */
package app.jsengine.ops;

import java.util.Arrays;

import app.connector.ServiceFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ObjPathArgs {
    public static final ObjPathArgsCompanion Companion = new ObjPathArgsCompanion();
    /**
     * The element serializer for objPath is created lazily, on first access, from
     * ServiceFactory(5); the array has one slot for the one field.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(new ServiceFactory(5))};

    public final String[] objPath;

    /**
     * Bit 0 of seen marks objPath as decoded; without it the missing-field exception is thrown
     * before the field is assigned.
     */
    public ObjPathArgs(int seen, String[] objPath) {
        // the only field is required
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ObjPathArgsSerializer.INSTANCE.getDescriptor());
        }
        this.objPath = objPath;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ObjPathArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.objPath, ((ObjPathArgs) other).objPath);
    }

    @Override
    public int hashCode() {
        // The hash is built from the array's elements, not from the array's identity.
        return Arrays.hashCode(this.objPath);
    }

    @Override
    public String toString() {
        return "ObjPathArgs(objPath=" + Arrays.toString(this.objPath) + ")";
    }
}
