/*
 * Exposes a secretbox operation as a JS-callable handler. The protobuf-encoded argument bytes are
 * decoded into OpenArgs or PackArgs, wrapped in a SecretBoxJob and run on the executor, while the
 * caller suspends on a deferred until a result arrives. mode is fixed at construction and selects
 * both the registered name and the path that invokeWithData takes.
 */
package h0;

import webview.compat.DeferredTask;

import app.fileconnector.JsFunctionHandler;

import java.util.concurrent.ExecutorService;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import kotlinx.serialization.protobuf.ProtoBuf;

public final class NaclSBoxTask extends JsFunctionHandler {
    public final int mode;
    public final ExecutorService executor;

    public NaclSBoxTask(ExecutorService executor, int mode) {
        // Mode 1 registers as nacl_sbox_pack and any other mode as nacl_sbox_open.
        super(0, mode == 1 ? "nacl_sbox_pack" : "nacl_sbox_open");
        this.mode = mode;
        this.executor = executor;
    }

    @Override
    public final Object invokeWithData(byte[] data, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // Decoding runs on the calling thread, and only the secretbox job goes to the
                // executor.
                OpenArgs openArgs = ProtoBuf.Default.decodeFromByteArray(OpenArgs.Companion.serializer(), data);
                SecretBoxJob opening = new SecretBoxJob(0, openArgs.ciphertext, openArgs.nonce, openArgs.key);
                // The deferred has no parent job; it goes to DeferredTask together with the job,
                // and await returns whatever value completes it.
                CompletableDeferred opened = CompletableDeferredKt.CompletableDeferred((Job) null);
                this.executor.execute(new DeferredTask(opened, 1, opening));
                return opened.await(continuation);
            default:
                // Every mode other than 0 takes this path, with message, nonce and key.
                PackArgs packArgs = ProtoBuf.Default.decodeFromByteArray(PackArgs.Companion.serializer(), data);
                SecretBoxJob packing = new SecretBoxJob(1, packArgs.message, packArgs.nonce, packArgs.key);
                CompletableDeferred packed = CompletableDeferredKt.CompletableDeferred((Job) null);
                this.executor.execute(new DeferredTask(packed, 1, packing));
                return packed.await(continuation);
        }
    }
}
