package app.jsengine.ops;

import java.util.Arrays;

import app.connector.ServiceFactory;

public final class ObjPathArgs {
    public static final ObjPathArgsCompanion Companion = new ObjPathArgsCompanion();
    public static final n1.d_2[] serializers = {n1.a_2.c(new ServiceFactory(5))};

    public final String[] objPath;

    public ObjPathArgs(int seen, String[] objPath) {
        // the only field is required
        if (1 != (seen & 1)) {
            y2.r0.e(seen, 1, ObjPathArgsSerializer.INSTANCE.getDescriptor());
            throw null;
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
        return d2.g_2.a(this.objPath, ((ObjPathArgs) other).objPath);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.objPath);
    }

    @Override
    public String toString() {
        return "ObjPathArgs(objPath=" + Arrays.toString(this.objPath) + ")";
    }
}
