// kotlinx.coroutines.future's asCompletableFuture, its future's get() throwing what CompletableFuture.get() throws, undeclared as in Kotlin; hands on to the real library.
package kotlinxcoroutines;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import kotlinx.coroutines.Deferred;

/**
 * Forwards the library future's outcome into a Completion through whenComplete, so its get()
 * raises the checked exceptions without declaring them.
 */
public final class FutureKt {
    private FutureKt() {
    }

    public static <T> Completion<T> asCompletableFuture(Deferred<? extends T> deferred) {
        Completion<T> completion = new Completion<>();
        kotlinx.coroutines.future.FutureKt.asCompletableFuture(deferred).whenComplete((value, error) -> {
            if (error != null) {
                completion.completeExceptionally(error);
            } else {
                completion.complete(value);
            }
        });
        return completion;
    }

    public static final class Completion<T> extends CompletableFuture<T> {
        @Override
        public T get() {
            try {
                return super.get();
            } catch (InterruptedException | ExecutionException e) {
                throw FutureKt.<RuntimeException>sneakyThrow(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> X sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
