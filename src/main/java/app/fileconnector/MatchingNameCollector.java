package app.fileconnector;

import java.util.ArrayList;

/**
 * Appends every connection whose appDomain equals targetName to matches. The map key is only cast
 * and checked, never compared.
 */
public final class MatchingNameCollector implements c2.p_2 {
    public final String targetName;
    public final ArrayList matches;

    public MatchingNameCollector(String targetName, ArrayList matches) {
        this.targetName = targetName;
        this.matches = matches;
    }

    @Override
    public final Object g(Object key, Object connection) {
        // A key that is not a String throws ClassCastException here.
        String unusedKey = (String) key;
        BaseConnection baseConnection = (BaseConnection) connection;
        d2.g_2.e(unusedKey, "<unused var>");
        d2.g_2.e(baseConnection, "c");
        if (d2.g_2.a(baseConnection.appDomain, this.targetName)) {
            this.matches.add(baseConnection);
        }
        return n1.v_2.a;
    }
}
