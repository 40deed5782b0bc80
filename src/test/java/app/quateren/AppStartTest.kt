package app.quateren

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.connector.AppIntents
import app.connector.SetupActivity
import hosts.AppHost
import hosts.HostServices
import kotlinx.coroutines.runBlocking
import notifications.CoreNotifications
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostServices::class])
class AppStartTest {
    private val host = AppHost {}

    /** Runs the app from the intent given until an app activity in front shows its page, and gives that activity. */
    private fun open(intent: Intent): SetupActivity {
        host.start(intent)
        host.runUntil({ (host.front as? SetupActivity)?.let { !it.isFinishing && AppHost.loadedUrl(it) != null } == true }, 30_000)
        return host.front as SetupActivity
    }

    private fun start(link: String?): SetupActivity {
        shadowOf(host.app).grantPermissions(AppHost.NOTIFICATIONS)
        return open(Intent(host.app, InitActivity::class.java).setData(link?.let(Uri::parse)))
    }

    @Test
    fun startBeforeSignInOpensStartupAppWithTheLinksHash() {
        val plain = start(null)
        assertEquals("https://startup.app.quateren.io/index.html", AppHost.loadedUrl(plain))
        assertNull(plain.intent.getStringExtra("app-url-hash"))

        // Closing an app activity tells the core, which drops the app's connector.
        val core = plain.loader.service.jsrunner.core
        val connectorId = plain.loader.connection.connectorId
        assertEquals("true", CoreHarness.eval(core, "'$connectorId' in _core.connectors"))
        host.destroy(plain)
        host.runUntil({ CoreHarness.eval(core, "'$connectorId' in _core.connectors") == "false" }, 10_000)

        val link = start("w3n://mail.example/msg/7")
        assertEquals("mail.example/msg/7", link.intent.getStringExtra("app-url-hash"))
        assertEquals("https://startup.app.quateren.io/index.html#mail.example/msg/7", AppHost.loadedUrl(link))
        host.destroy(link)
        assertNull(start("https://elsewhere.example/x").intent.getStringExtra("app-url-hash"))
    }

    @Test
    fun signInOpensThePendingAppAndLaterStartsOpenTheLauncher() {
        val service = host.service()
        runBlocking { service.jsrunner.awaitInit() }
        val core = service.jsrunner.core

        // Before sign-in an app opens the startup app in its place, and is opened once a user signs in.
        val notes = AppIntents.intentFor(host.app, null, "notes.app.example.io", null)
        val startupBeforeSignIn = open(notes)
        assertEquals("https://startup.app.quateren.io/index.html", AppHost.loadedUrl(startupBeforeSignIn))
        assertEquals("notes.app.example.io", service.pendingDomain)
        CoreHarness.eval(core, "_core_signIn('u1')")
        host.runUntil({ host.front != startupBeforeSignIn && AppHost.loadedUrl(host.front) == "https://notes.app.example.io/index.html" }, 30_000)
        assertEquals("u1", service.userId)

        val launcher = start(null)
        assertEquals("https://launcher.app.quateren.io/index.html", AppHost.loadedUrl(launcher))
        host.destroy(startupBeforeSignIn)
        assertSame(launcher, open(AppIntents.intentFor(host.app, null, "startup.app.quateren.io", null)))

        // A link after sign-in goes to the core's processURL.
        host.start(Intent(host.app, InitActivity::class.java).setData(Uri.parse("w3n://mail.example/msg/8")))
        host.runUntil({ CoreHarness.eval(core, "_core.lastURL") == "w3n://mail.example/msg/8" }, 30_000)
    }

    @Test
    fun deniedPermissionEndsInitActivityAndBootStartsTheService() {
        val init = host.start(Intent(host.app, InitActivity::class.java))
        host.runUntil({ shadowOf(init).lastRequestedPermission != null }, 10_000)
        val request = shadowOf(init).lastRequestedPermission
        assertEquals(listOf(AppHost.NOTIFICATIONS), request.requestedPermissions.toList())
        init.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        host.runUntil({ init.isFinishing }, 10_000)
        assertEquals(listOf<Intent>(), host.services())

        host.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        host.runUntil({ host.services().isNotEmpty() }, 10_000)
        val started = host.services().single()
        assertEquals(CoreRunnerService::class.java.name, started.component!!.className)
        assertEquals("init-core-start", started.action)
        val nm = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(nm.getNotificationChannel(CoreNotifications.CHANNEL_ID))
    }
}
