package app.jsengine.ops;

public final class PathArgs {
    public static final PathArgsCompanion Companion = new PathArgsCompanion();
    public final String path;

    public PathArgs(int seen, String path) {
        // the only field is required
        if (1 != (seen & 1)) {
            y2.r0.e(seen, 1, PathArgsSerializer.INSTANCE.d());
            throw null;
        }
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PathArgs)) {
            return false;
        }
        return d2.g_2.a(this.path, ((PathArgs) other).path);
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        return "PathArgs(path=" + this.path + ")";
    }
}
