package webview.compat;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Saves the names of the classes to recreate after the owner is recreated. It registers itself
 * with the registry when it is made.
 */
public final class RecreatorProvider implements SavedStateRegistry.SavedStateProvider {
    public final Set<String> classNames = new LinkedHashSet<>();

    public RecreatorProvider(WebViewCompatHolder registry) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putStringArrayList("classes_to_restore", new ArrayList<>(classNames));
        return state;
    }
}
