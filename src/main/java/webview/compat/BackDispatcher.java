package webview.compat;

import kotlin.collections.ArrayDeque;

/**
 * Keeps the back callbacks in the order they were added, and the one whose back gesture is in
 * progress.
 */
public final class BackDispatcher {
    public final ArrayDeque<d0.r_2> callbacks = new ArrayDeque<>();
    public d0.r_2 inProgressCallback;
}
