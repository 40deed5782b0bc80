package app.fileconnector;

import androidx.javascriptengine.TerminationInfo;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import webview.compat.DeferredTask;

/**
 * caseId decides how delegate and the arguments are cast. If caseId and delegate's type do not
 * match, the call fails with ClassCastException.
 */
public final class DispatchingConsumer implements BiConsumer {
    public final int caseId;
    public final Object delegate;

    public DispatchingConsumer(int caseId, Object delegate) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object first, Object second) {
        switch (this.caseId) {
            case 0:
                ((MatchingNameCollector) this.delegate).invoke(first, second);
                return;
            // Every caseId other than 0 takes this path, and second must be an Executor.
            default:
                TerminationInfo task = (TerminationInfo) this.delegate;
                ((Executor) second).execute(new DeferredTask((TerminationCallback) first, 6, task));
                return;
        }
    }
}
