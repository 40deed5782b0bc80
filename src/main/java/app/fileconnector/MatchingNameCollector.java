/*
 * Acts as a two-argument callback that collects every BaseConnection whose appDomain equals
 * targetName into the shared matches list. DispatchingConsumer routes its kind-0 calls here.
 */
package app.fileconnector;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MatchingNameCollector implements Function2 {
    public final String targetName;
    public final ArrayList matches;

    public MatchingNameCollector(String targetName, ArrayList matches) {
        this.targetName = targetName;
        this.matches = matches;
    }

    @Override
    public final Object invoke(Object key, Object connection) {
        // The key is never used, but it must still be a non-null String or the cast and the null
        // check throw.
        String unusedKey = (String) key;
        BaseConnection baseConnection = (BaseConnection) connection;
        Intrinsics.checkNotNullParameter(unusedKey, "<unused var>");
        Intrinsics.checkNotNullParameter(baseConnection, "c");
        // Intrinsics.areEqual is null-safe, so a null appDomain matches only a null targetName.
        // The same connection passed twice is added twice.
        if (Intrinsics.areEqual(baseConnection.appDomain, this.targetName)) {
            this.matches.add(baseConnection);
        }
        return Unit.INSTANCE;
    }
}
