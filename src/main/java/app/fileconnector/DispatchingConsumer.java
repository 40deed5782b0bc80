package app.fileconnector;

import androidx.javascriptengine.TerminationInfo;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import webview.compat.DeferredTask;

/**
 * kind decides how delegate and the arguments are cast. If kind and delegate's type do not
 * match, the call fails with ClassCastException.
 */
public final class DispatchingConsumer implements BiConsumer {
    public final int kind;
    public final Object delegate;

    public DispatchingConsumer(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object first, Object second) {
        switch (this.kind) {
            case 0:
                ((MatchingNameCollector) this.delegate).invoke(first, second);
                return;
            // Every kind other than 0 takes this path, and second must be an Executor.
            default:
                TerminationInfo info = (TerminationInfo) this.delegate;
                ((Executor) second).execute(new DeferredTask((TerminationCallback) first, 6, info));
                return;
        }
    }
}
