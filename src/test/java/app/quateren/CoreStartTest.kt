package app.quateren

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreStartTest {
    @Test
    fun serviceStartsCoreAndInitCarriesDataDir() {
        val core = CoreHarness.startCore()
        assertEquals(RuntimeEnvironment.getApplication().dataDir.absolutePath, CoreHarness.eval(core, "_core.dataDir"))
    }
}
