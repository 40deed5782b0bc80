package app.quateren

import androidx.javascriptengine.SandboxUnsupportedException
import hosts.SandboxHost
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoreStartTest {
    @Test
    fun serviceStartsCoreAndInitCarriesDataDir() {
        val core = CoreHarness.startCore()
        assertEquals(RuntimeEnvironment.getApplication().dataDir.absolutePath, CoreHarness.eval(core, "_core.dataDir"))
    }

    @Test
    fun webViewVersionTheCheckRefusesFailsTheStart() {
        SandboxHost.install(RuntimeEnvironment.getApplication(), 497_000_000L)
        val service = Robolectric.buildService(CoreRunnerService::class.java).create().get()
        assertThrows(SandboxUnsupportedException::class.java) { runBlocking { withTimeout(30_000) { service.jsrunner.awaitInit() } } }
    }

    @Test
    fun signInRecordsTheUserAndOpensTheAppAskedForBefore() {
        val service = CoreHarness.startService()
        val core = CoreHarness.startCore(service)
        service.pendingRequest = "notes.app.example.io"
        CoreHarness.eval(core, "_core_signIn('alice@example.org')")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        while (app.peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("alice@example.org", service.userId)
        assertEquals("notes.app.example.io", app.nextStartedActivity.getStringExtra("app-domain"))
        assertNull(service.pendingRequest)
    }
}
