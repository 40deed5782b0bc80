package app.util

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.future.asCompletableFuture
import java.util.concurrent.CompletableFuture

object HeaderValidator {
    /** A future that completes with the deferred, for callers that block. */
    @JvmStatic
    fun <T> awaitLoad(d: Deferred<T>): CompletableFuture<T> = d.asCompletableFuture()
}
