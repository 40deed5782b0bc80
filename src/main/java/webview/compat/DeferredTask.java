/*
 * Runs one action on the executor it is given, with kind choosing it: completing a
 * CompletableDeferred from a Function0, calling a Function1, handing a WebViewCompatHolder a
 * string or bytes as a port message, unbinding a service, or passing arg to a TerminationCallback.
 * target and arg are cast per kind, so both must match the kind given.
 */
package webview.compat;

import android.content.Context;
import android.content.ServiceConnection;

import androidx.javascriptengine.Message;

import app.fileconnector.TerminationCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;

/**
 * A task run on an executor; kind selects what it does with target and arg.
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public DeferredTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // Completes the deferred with the job's result, or with what the job threw.
                CompletableDeferred deferred = (CompletableDeferred) this.target;
                // Catching Throwable keeps a failing job from ending run with the deferred left
                // incomplete and its awaiters waiting.
                try {
                    deferred.complete(((Function0) this.arg).invoke());
                } catch (Throwable thrown) {
                    deferred.completeExceptionally(thrown);
                }
                return;
            }
            case 2:
                ((Function1) this.target).invoke(this.arg);
                return;
            // Cases 7 and 8 wrap raw data in a Message so it takes the same onPortMessage path as
            // messages an isolate channel delivers.
            case 7:
                ((WebViewCompatHolder) this.target).onPortMessage(Message.createStringMessage((String) this.arg));
                return;
            case 8:
                ((WebViewCompatHolder) this.target).onPortMessage(Message.createArrayBufferMessage((byte[]) this.arg));
                return;
            case 10:
                ((Context) this.target).unbindService((ServiceConnection) this.arg);
                return;
            default:
                ((TerminationCallback) this.target).accept(this.arg);
                return;
        }
    }
}
