package app.connector

import androidx.lifecycle.lifecycleScope
import app.quateren.CoreRunnerService
import app.quateren.InitActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import java.util.concurrent.CompletableFuture

fun Launcher.startup(coreLoader : Deferred<CoreBinder>) {
    lifecycleScope.launch {
        core = coreLoader.await()

        core.closer = {
            finish()
        }

        val url = core.service.startupIntent?.data?.toString()
        val service : CoreRunnerService = core.service

        // With a user signed in, a link goes to the core and a plain start opens the launcher.
        if(service.userId != null) {
            // A null url means a plain launch, so the launcher app is opened instead.
            if(url == null) {
                val applicationContext = service.applicationContext
                applicationContext.startActivity(
                    AppIntents.intentFor(applicationContext, null, "launcher.app.quateren.io", null)
                )
            } else {
                val jsrunner = service.jsrunner
                // The task runs on the runner's own scope, so this activity finishes without
                // waiting for it.
                jsrunner.scope.launch { StartupTask(2, jsrunner, url).invoke(this) }
            }
        }

        // Otherwise, launch with any intent we have right away
        else {
            val hash = if(url == null) {
                null
            } else {
                val jsrunner = service.jsrunner
                // Waits until the runner has resolved the hash for this url
                jsrunner.core.coreBridge.processURLBeforeLogin(url)
            }

            val applicationContext = service.applicationContext
            val startupIntent = AppIntents.intentFor(applicationContext, null, "startup.app.quateren.io", null)
            // With no url, or no resolved hash, the startup app gets no app-url-hash extra.
            if(hash != null) {
                startupIntent.putExtra("app-url-hash", hash)
            }
            applicationContext.startActivity(startupIntent)
        }

        // Finish, we're done
        finishAndRemoveTask()
    }
}

/**
 * Any Throwable from block, cancellation included, completes the future exceptionally, so a
 * failing block never leaves it pending.
 */
suspend fun <T> CompletableFuture<T>.completeWith(block : suspend () -> T) {
    try { complete(block()) }
    catch(err: Throwable) { completeExceptionally(err) }
}

/** Completes the future with the block's result, inside the scope it is launched in. */
class FutureCompleter(
    private val future: CompletableFuture<Any?>,
    private val block: suspend () -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = future.completeWith(block)
}
