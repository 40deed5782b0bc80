// Stands in for androidx.javascriptengine.IsolateStartupParameters under the name the code uses (fields for its setters); hands on to the real library.
package isolate;

import androidx.javascriptengine.IsolateStartupParameters;

public final class StartupOptions {
    public int maxEvaluationReturnSize = IsolateStartupParameters.DEFAULT_MAX_EVALUATION_RETURN_SIZE_BYTES;
    public long maxHeapSize = IsolateStartupParameters.AUTOMATIC_MAX_HEAP_SIZE;
}
