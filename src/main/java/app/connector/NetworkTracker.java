/*
 * Tracks the latest network that ConnectivityManager reported available, in a public field read by
 * other code; the field is null before any onAvailable and after that network is lost.
 */
package app.connector;

import android.net.ConnectivityManager;
import android.net.Network;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkTracker extends ConnectivityManager.NetworkCallback {
    public Network network;

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        this.network = network;
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Cleared only when the stored network is the one lost.
        if (network.equals(this.network)) {
            this.network = null;
        }
    }
}
