/*
 * Receives messages from a WebView message port and passes their bytes to an IpcChannel. mode
 * chooses the wire form: mode 0 takes ArrayBuffer messages as raw bytes, and any other mode takes
 * string messages and Base64-decodes them through AssetUtils. A message of the other type is
 * dropped without notice.
 */
package app.fileconnector;

import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import app.connector.AssetUtils;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class InboundMessageHandler extends WebMessagePortCompat.WebMessageCallbackCompat {
    public final int mode;
    public final IpcChannel channel;

    public InboundMessageHandler(IpcChannel channel, int mode) {
        this.mode = mode;
        this.channel = channel;
    }

    @Override
    public final void onMessage(WebMessagePortCompat port, WebMessageCompat message) {
        int mode = this.mode;

        IpcChannel ipcChannel = this.channel;
        switch (mode) {
            case 0:
                if (message.getType() == WebMessageCompat.TYPE_ARRAY_BUFFER) {
                    byte[] bytes = message.getArrayBuffer();
                    Objects.requireNonNull(bytes);
                    ipcChannel.receive(bytes);
                }
                return;
            default:
                if (message.getType() == WebMessageCompat.TYPE_STRING) {
                    String text = message.getData();
                    Intrinsics.checkNotNull(text);
                    // Pairs with OutboundMessageHandler, which Base64-encodes the payload in every
                    // mode other than 0.
                    byte[] decoded = AssetUtils.decodeBase64(text);
                    ipcChannel.receive(decoded);
                }
                return;
        }
    }

}
