// androidx.savedstate's SavedStateRegistryImpl (savedstate 1.3 and later, absent from the served 1.2.1): its lock, providers, restored state and flags.
package savedstate;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistry;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateRegistryImpl {
    public final Object lock = new Object();
    public final Map<String, SavedStateRegistry.SavedStateProvider> keyToProviders = new LinkedHashMap<>();
    public Bundle restoredState;
    public boolean isRestored;
    public boolean isAllowingSavingState = true;
}
