/*
 * Drives a started service end to end: connectors by domain, an IPC byte echo, bundled app files,
 * the core's object tree through callCore, disconnecting one session, and a start URL handed to
 * the core, all within 30 seconds.
 */
package app.fileconnector

import app.connector.StartupTask
import app.quateren.CoreHarness
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class CoreCallsTest {
    @Test
    fun callsIntoCoreAnswerFromTheirInput() = runBlocking {
        val host = CoreHarness.startService().jsrunner
        fun asset(path: String) = host.assets.open(path).use { it.readBytes() }
        withTimeout(30_000) {
            // launchConnector is expected to report true for the startup app and false for the
            // notes app, while openConnector still yields a session for both and null for an
            // unknown domain.
            assertTrue(host.launchConnector("startup.app.quateren.io"))
            assertFalse(host.launchConnector("notes.app.example.io"))
            assertNull(host.openConnector("nowhere.example.org"))
            val startup = host.openConnector("startup.app.quateren.io")!!
            val notes = host.openConnector("notes.app.example.io")!!
            assertNotEquals(startup.connectorId, notes.connectorId)
            assertEquals("/index.html", startup.entrypoint)

            val echo = CompletableDeferred<ByteArray>()
            // The listener is set before send so the echoed reply cannot arrive unseen;
            // echo.await() then suspends until it does.
            startup.ipcToCore.listener = { bytes: ByteArray -> echo.complete(bytes) }
            startup.ipcToCore.send(byteArrayOf(7, 1, 2))
            assertArrayEquals(byteArrayOf(7, 1, 2), echo.await())

            // Paths resolve with or without a leading slash, each against its own app's bundled
            // folder.
            assertArrayEquals(asset("bundled-apps/io.quateren.app.startup/app/index.html"),
                host.openFile(startup.connectorId, "/index.html").readBytes())
            assertArrayEquals(asset("bundled-app-packs/io.example.app.notes/app/component.js"),
                host.openFile(notes.connectorId, "component.js").readBytes())
            assertThrows(FileNotFoundException::class.java) { host.openFile(notes.connectorId, "/missing.js") }

            // An empty path lists the top-level names, a one-element path lists that object's
            // members, and an unknown name fails with its message.
            assertArrayEquals(arrayOf("log", "storage", "shell"), startup.callCore(arrayOf()))
            assertArrayEquals(arrayOf("getAppLocalFS", "getAppSyncedFS"), startup.callCore(arrayOf("storage")))
            assertEquals("No object at path files", assertThrows(Exception::class.java) { startup.callCore(arrayOf("files")) }.message)

            // After disconnect the id is gone for lookups, files and calls alike, while the notes
            // session keeps working.
            startup.disconnect()
            assertNull(host.getConnector(startup.connectorId))
            assertThrows(FileNotFoundException::class.java) { host.openFile(startup.connectorId, "/index.html") }
            assertTrue(assertThrows(Exception::class.java) { startup.callCore(arrayOf()) }.message!!.startsWith("No connector"))
            assertArrayEquals(arrayOf("log", "storage", "shell"), notes.callCore(arrayOf()))

            StartupTask(2, host, "w3n://signup/abc").invoke(this)
            assertEquals("w3n://signup/abc", CoreHarness.eval(host.core, "_core.lastURL"))
            assertEquals("signup/abc", host.core.coreBridge.processURLBeforeLogin("w3n://signup/abc"))
            assertNull(host.core.coreBridge.processURLBeforeLogin("https://example.org/x"))
        }
    }
}
