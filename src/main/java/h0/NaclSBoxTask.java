package h0;

import webview.compat.DeferredTask;

import app.connector.AssetUtils;

import app.fileconnector.JsFunctionHandler;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import kotlinx.serialization.protobuf.ProtoBuf;

/**
 * Handler for one of two script functions; mode selects which one.
 */
public final class NaclSBoxTask extends JsFunctionHandler {
    public final int mode;
    public final ExecutorService executor;

    public NaclSBoxTask(ExecutorService executorService, int mode) {
        // mode 1 registers as nacl_sbox_pack, and any other value as nacl_sbox_open.
        super(0, mode == 1 ? "nacl_sbox_pack" : "nacl_sbox_open");
        this.mode = mode;
        this.executor = executorService;
    }

    @Override
    public final Object invokeWithData(byte[] data, Continuation continuation) {
        int currentMode = this.mode;
        ExecutorService executorService = this.executor;
        // mode 0 decodes OpenArgs; any other mode decodes PackArgs.
        switch (currentMode) {
            case 0:
                // Decoding runs on the calling thread, and only the AppRuntime work goes to the
                // executor.
                OpenArgs openArgs = (OpenArgs) ProtoBuf.Default.decodeFromByteArray(OpenArgs.Companion.serializer(), data);
                AppRuntime nacl = new AppRuntime(0, openArgs.ciphertext, openArgs.nonce, openArgs.key);
                Continuation frame = continuation;
                LinkedHashMap linkedHashMap = AssetUtils.mimeTypes;
                CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
                // The deferred is handed to DeferredTask together with the work, and its result is
                // what this method returns.
                executorService.execute(new DeferredTask(deferred, 1, nacl));
                return deferred.await(frame);
            default:
                PackArgs packArgs = (PackArgs) ProtoBuf.Default.decodeFromByteArray(PackArgs.Companion.serializer(), data);
                AppRuntime nacl2 = new AppRuntime(1, packArgs.message, packArgs.nonce, packArgs.key);
                Continuation frame2 = continuation;
                LinkedHashMap linkedHashMap2 = AssetUtils.mimeTypes;
                CompletableDeferred deferred2 = CompletableDeferredKt.CompletableDeferred((Job) null);
                executorService.execute(new DeferredTask(deferred2, 1, nacl2));
                return deferred2.await(frame2);
        }
    }
}
