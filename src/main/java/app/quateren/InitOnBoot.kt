/*
 * For any broadcast that carries an action, this receiver sets up the app's notifications and then
 * starts CoreRunnerService in the foreground with the action "init-core-start".
 */
package app.quateren

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import notifications.CoreNotifications

class InitOnBoot : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // An intent that has no action is ignored.
        intent?.action ?: return
        val notificationManager = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        CoreNotifications.setUpNotifications(context, notificationManager)
        val serviceIntent = Intent(context, CoreRunnerService::class.java).setAction("init-core-start")
        // The service is started with startForegroundService, so it must promptly post its own
        // foreground notification.
        context.startForegroundService(serviceIntent)
    }

}
