package app.fileconnector;

import app.connector.AssetUtils;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes incoming messages to the channel: mode 0 takes binary payloads, and other modes take
 * Base64 text and decode it first, matching the two modes of OutboundMessageHandler.
 */
public final class DataMessageHandler extends y3.b_2 {
    public final int mode;
    public final IpcChannel channel;

    public DataMessageHandler(IpcChannel binaryChannel, int mode) {
        this.mode = mode;
        this.channel = binaryChannel;
    }

    @Override
    public final void D(a.w_2 webView, a3.o_2 dataMsg) {
        int mode_selfie = this.mode;

        IpcChannel ipcChannel = this.channel;
        switch (mode_selfie) {
            case 0:
                // Messages of the other kind are ignored without error.
                if (dataMsg.b == 1) {
                    dataMsg.c(1);
                    byte[] arr = (byte[]) dataMsg.e;
                    // A null binary payload throws NullPointerException instead of reaching the
                    // channel.
                    Objects.requireNonNull(arr);
                    ipcChannel.receive(arr);
                }
                return;
            default:
                if (dataMsg.b == 0) {
                    dataMsg.c(0);
                    String arr_2 = (String) dataMsg.d;
                    Intrinsics.checkNotNull(arr_2);
                    byte[] string_To_Bytes = AssetUtils.decodeBase64(arr_2);
                    ipcChannel.receive(string_To_Bytes);
                }
                return;
        }
    }

}
