// Stands in for androidx.webkit.WebMessagePortCompat under the minified name the code uses (E = postMessage); hands on to the real library.
package a;

import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;

public final class w_2 {
    public final WebMessagePortCompat port;

    public w_2(WebMessagePortCompat port) {
        this.port = port;
    }

    public void E(WebMessageCompat message) {
        port.postMessage(message);
    }
}
