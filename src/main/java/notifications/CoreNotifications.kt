package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * The notification channel of the core service.
 */
object CoreNotifications {
    const val CHANNEL_ID = "core"

    @JvmStatic
    fun setUpNotifications(context: Context, nm: NotificationManager) {
        // Creating an existing channel again only updates its name.
        val channel = NotificationChannel(CHANNEL_ID, "Core", NotificationManager.IMPORTANCE_LOW)
        nm.createNotificationChannel(channel)
    }
}
