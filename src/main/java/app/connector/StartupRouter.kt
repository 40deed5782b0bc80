package app.connector

import androidx.lifecycle.lifecycleScope
import app.quateren.CoreRunnerService
import app.quateren.InitActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import java.util.concurrent.CompletableFuture

fun InitActivity.startup(coreLoader : Deferred<Core>) {
    lifecycleScope.launch {
        core = coreLoader.await()

        core.closer = {
            finish()
        }

        val applicationUrlHash = intent.data?.toString()
        val service : CoreRunnerService = core.service

        // If core runner service is running, only do work once we need to do so.
        if(service.process != null) {
            // A null url means a plain launch, so the launcher app is opened instead.
            if(applicationUrlHash == null) {
                val applicationContext = service.applicationContext
                applicationContext.startActivity(
                    AppIntents.build(applicationContext, null, "launcher.app.quateren.io", null)
                )
            } else {
                val jsrunner = service.jsrunner
                // The task runs on the runner's own scope, so this activity finishes without
                // waiting for it.
                jsrunner.scope.launch { jsrunner.launchStartupTask(applicationUrlHash) }
            }
        }

        // Otherwise, launch with any intent we have right away
        else {
            val hash = if(applicationUrlHash == null) {
                null
            } else {
                val jsrunner = service.jsrunner
                // Blocks until the runner has resolved the hash for this url
                runBlockingIn(jsrunner.scope) { jsrunner.getPermissionId(applicationUrlHash) } as String?
            }

            val applicationContext = service.applicationContext
            val startupIntent = AppIntents.build(applicationContext, null, "startup.app.quateren.io", null)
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
fun <T> CompletableFuture<T>.completeWith(block : suspend () -> T) {
    Dispatched {
        try { complete(block()) }
        catch(err: Throwable) { completeExceptionally(err) }
    }
}
