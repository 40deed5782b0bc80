package app.connector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intents that open an app activity. Each names the app's domain, the connector instance and
 * the entrypoint; the data URI is built from the same three, so that starting the same instance
 * again finds its task.
 */
object AppIntents {
    @JvmStatic
    fun activityClassFor(appDomain: String?): Class<out Activity> = SetupActivity::class.java

    @JvmStatic
    fun intentFor(context: Context, instanceId: String?, appDomain: String, entrypoint: String?): Intent {
        return Intent(context, activityClassFor(appDomain))
            .setAction(Intent.ACTION_MAIN)
            .setData(Uri.parse("https://$appDomain${entrypoint ?: ""}#${instanceId ?: ""}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("app-domain", appDomain)
            .putExtra("app-instance-id", instanceId)
            .putExtra("app-entrypoint", entrypoint)
    }

    /**
     * With newInstance the activity always gets a task of its own; otherwise the task already
     * showing this instance comes to the front.
     */
    @JvmStatic
    fun startAppActivity(context: Context, instanceId: String?, appDomain: String, entrypoint: String?, newInstance: Boolean) {
        val intent = intentFor(context, instanceId, appDomain, entrypoint)
        if (newInstance) {
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        context.startActivity(intent)
    }
}
