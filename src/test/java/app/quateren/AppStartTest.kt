package app.quateren

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.connector.AppIntents
import app.connector.SetupActivity
import hosts.AppHost
import hosts.HostApplication
import kotlinx.coroutines.runBlocking
import notifications.HeaderValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AppStartTest {
    private val host = AppHost {}

    /** Runs the app from the intent given until a new app activity has loaded its page, and gives that activity. */
    private fun open(intent: Intent): SetupActivity {
        val before = host.activities.size
        host.start(intent)
        val opened = { host.activities.drop(before).firstOrNull { AppHost.loadedUrl(it) != null } as SetupActivity? }
        host.runUntil({ opened() != null }, 30_000)
        return opened()!!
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

        val link = start("w3n://mail.example/msg/7")
        assertEquals("mail.example/msg/7", link.intent.getStringExtra("app-url-hash"))
        assertEquals("https://startup.app.quateren.io/index.html#mail.example/msg/7", AppHost.loadedUrl(link))
        assertNull(start("https://elsewhere.example/x").intent.getStringExtra("app-url-hash"))

        // Closing an app activity tells the core, which drops the app's connector.
        val core = plain.loader.service.jsrunner.core
        val connectorId = plain.loader.config.connectorId
        assertEquals("true", CoreHarness.eval(core, "'$connectorId' in _core.connectors"))
        host.destroy(plain)
        host.runUntil({ CoreHarness.eval(core, "'$connectorId' in _core.connectors") == "false" }, 10_000)
    }

    @Test
    fun signInOpensThePendingAppAndLaterStartsOpenTheLauncher() {
        val service = host.service()
        runBlocking { service.jsrunner.awaitInit() }
        val core = service.jsrunner.core

        // Before sign-in an app opens the startup app in its place, and is opened once a user signs in.
        val notes = AppIntents.intentFor(host.app, null, "notes.app.example.io", null)
        assertEquals("https://startup.app.quateren.io/index.html", AppHost.loadedUrl(open(notes)))
        assertEquals("notes.app.example.io", service.pendingRequest)
        val before = host.activities.size
        CoreHarness.eval(core, "_core_signIn('u1')")
        host.runUntil({ host.activities.drop(before).any { AppHost.loadedUrl(it) == "https://notes.app.example.io/index.html" } }, 30_000)
        assertEquals("u1", service.userId)

        assertEquals("https://launcher.app.quateren.io/index.html", AppHost.loadedUrl(start(null)))
        val startup = AppIntents.intentFor(host.app, null, "startup.app.quateren.io", null)
        assertEquals("https://launcher.app.quateren.io/index.html", AppHost.loadedUrl(open(startup)))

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
        assertNull(shadowOf(host.app).nextStartedService)

        host.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        host.runUntil({ shadowOf(host.app).peekNextStartedService() != null }, 10_000)
        val started = shadowOf(host.app).nextStartedService
        assertEquals(CoreRunnerService::class.java.name, started.component!!.className)
        assertEquals("init-core-start", started.action)
        val nm = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(nm.getNotificationChannel(HeaderValidator.CHANNEL_ID))
    }
}
