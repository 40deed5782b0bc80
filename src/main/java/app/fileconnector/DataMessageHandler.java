package app.fileconnector;

import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import app.connector.AssetUtils;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes incoming messages to the channel: mode 0 takes binary payloads, and other modes take
 * Base64 text and decode it first, matching the two modes of OutboundMessageHandler.
 */
public final class DataMessageHandler extends WebMessagePortCompat.WebMessageCallbackCompat {
    public final int mode;
    public final IpcChannel channel;

    public DataMessageHandler(IpcChannel binaryChannel, int mode) {
        this.mode = mode;
        this.channel = binaryChannel;
    }

    @Override
    public final void onMessage(WebMessagePortCompat port, WebMessageCompat dataMsg) {
        int mode_selfie = this.mode;

        IpcChannel ipcChannel = this.channel;
        switch (mode_selfie) {
            case 0:
                // Messages of the other kind are ignored without error.
                if (dataMsg.getType() == WebMessageCompat.TYPE_ARRAY_BUFFER) {
                    byte[] arr = dataMsg.getArrayBuffer();
                    // A null binary payload throws NullPointerException instead of reaching the
                    // channel.
                    Objects.requireNonNull(arr);
                    ipcChannel.receive(arr);
                }
                return;
            default:
                if (dataMsg.getType() == WebMessageCompat.TYPE_STRING) {
                    String arr_2 = dataMsg.getData();
                    Intrinsics.checkNotNull(arr_2);
                    byte[] string_To_Bytes = AssetUtils.decodeBase64(arr_2);
                    ipcChannel.receive(string_To_Bytes);
                }
                return;
        }
    }

}
