package app.quateren

import errors.UnsupportedSandboxException
import hosts.SandboxHost
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        assertThrows(UnsupportedSandboxException::class.java) { runBlocking { withTimeout(30_000) { service.jsrunner.awaitInit() } } }
    }
}
