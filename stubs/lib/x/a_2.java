// Stands in for androidx.savedstate's SavedStateRegistryImpl (savedstate 1.3 and later, absent from the served 1.2.1) under the minified name the code uses: c = its lock, d = its providers, f = the restored state, g = isRestored, h = isAllowingSavingState.
package x;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistry;
import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 {
    public final Object c = new Object();
    public final Map<String, SavedStateRegistry.SavedStateProvider> d = new LinkedHashMap<>();
    public Bundle f;
    public boolean g;
    public boolean h = true;
}
