/*
 * Keeps the result and state label of a suspended WebSocketOpener.open call; on resume it sets the
 * top bit of label and calls open again with two null arguments, passing itself as the
 * continuation.
 */
package app.jsengine.ops;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import web.WebSocketHolder;

public final class InvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WebSocketOpener owner;
    public WebSocketHolder bridge;

    public InvokeContinuation(WebSocketOpener owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.open(null, null, this);
    }
}
