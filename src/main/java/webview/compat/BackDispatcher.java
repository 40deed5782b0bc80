package webview.compat;

import activity.OnBackPressedCallback;
import kotlin.collections.ArrayDeque;

/**
 * Keeps the back callbacks in the order they were added, and the one whose back gesture is in
 * progress.
 */
public final class BackDispatcher {
    public final ArrayDeque<OnBackPressedCallback> callbacks = new ArrayDeque<>();
    public OnBackPressedCallback inProgressCallback;
}
