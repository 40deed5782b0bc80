package caps

import app.quateren.CoreHarness.decode
import app.quateren.CoreHarness.encode
import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.webkit.WebView
import app.connector.SetupActivity
import app.fileconnector.AppSession
import app.fileconnector.StringArrayValue
import app.fileconnector.StringValue
import app.quateren.CoreHarness
import app.quateren.CoreRunnerService
import app.quateren.QRScannerActivity
import app.quateren.R
import app.quateren.SystemDialogActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCamera
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UiFunctionsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = CoreHarness.startService()
    private val core = CoreHarness.startCore(service)

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** A connector the core has made for the app. */
    private fun connector(appDomain: String) = runBlocking { core.coreBridge.launchAppFromAndroid(appDomain).connectorId!! }

    @Test
    fun appActivityStartedFocusedAndClosed() {
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CoreRunnerService::class.java), service.onBind(null))
        val id = connector("startup.app.quateren.io")
        CoreHarness.call(core, "ui_startAppActivity", encode(ComponentEntrypointArgs.Companion.serializer(),
            ComponentEntrypointArgs(7, id, "startup.app.quateren.io", "/index.html")))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(id, started.getStringExtra("app-instance-id"))
        val activity = Robolectric.buildActivity(SetupActivity::class.java, started).setup().get()
        until { activity.findViewById<WebView>(R.id.launch_webview)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://startup.app.quateren.io/index.html", shadowOf(activity.findViewById<WebView>(R.id.launch_webview)).lastLoadedUrl)

        CoreHarness.call(core, "ui_focusAppActivity", encode(UIFocusAppActivityConnectorIdArgs.Companion.serializer(), UIFocusAppActivityConnectorIdArgs(1, id)))
        val focus = shadowOf(app).nextStartedActivity
        assertEquals(started.data, focus.data)
        assertEquals(0, focus.flags and Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

        CoreHarness.call(core, "ui_closeAppActivity", encode(UICloseAppActivityConnectorIdArgs.Companion.serializer(), UICloseAppActivityConnectorIdArgs(1, id)))
        assertTrue(activity.isFinishing)

        var closed = false
        service.binder!!.closer = { closed = true }
        CoreHarness.call(core, "ui_closeAppActivity", encode(UICloseAppActivityConnectorIdArgs.Companion.serializer(), UICloseAppActivityConnectorIdArgs(1, "init")))
        assertTrue(closed)
        assertNull(service.binder)
    }

    @Test
    fun componentRunsInAppIsolateAndDisconnects() {
        val id = connector("notes.app.example.io")
        CoreHarness.call(core, "js_startComponent", encode(ComponentEntrypointArgs.Companion.serializer(),
            ComponentEntrypointArgs(7, id, "notes.app.example.io", "/component.js")))
        val session = service.jsrunner.router.getConnections()[id] as AppSession
        val inIsolate = { js: String -> session.instance.isolate.evaluateJavaScriptAsync(js).get(10, TimeUnit.SECONDS) }
        until { inIsolate("JSON.stringify(results)").let { "storage" in it || "error" in it } }
        assertEquals("{\"random\":16,\"storage\":\"getAppLocalFS,getAppSyncedFS\"}", inIsolate("JSON.stringify(results)"))
        assertEquals("closed", inIsolate("w3n.disconnectFromCore().then(function () { return 'closed'; })"))
        assertFalse(service.jsrunner.router.getConnections().containsKey(id))
        assertEquals("undefined", CoreHarness.eval(core, "typeof _core.connectors['$id']"))
    }

    @Test
    fun systemErrorBoxAndOpenExternal() {
        CoreHarness.call(core, "ui_showSystemErrorBox", encode(SystemErrBoxArgs.Companion.serializer(), SystemErrBoxArgs(3, "Core stopped", "Disk is full")))
        Robolectric.buildActivity(SystemDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Core stopped", dialog.title)
        assertEquals("Disk is full", dialog.message)

        CoreHarness.call(core, "open_external", encode(StringValue.Companion.serializer(), StringValue("https://example.org/doc?a=1")))
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.org/doc?a=1", view.dataString)
    }

    @Test
    fun scanAnswersFirstCodeWithMatchingPrefix() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val args = encode(StringArrayValue.Companion.serializer(), StringArrayValue(arrayOf("w3n://", "https://signup.example/")))
        val reply = CompletableFuture.supplyAsync { CoreHarness.call(core, "scan_url_qr", args) }
        var intent: Intent? = null
        until { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val scanner = Robolectric.buildActivity(QRScannerActivity::class.java, intent).setup().get()
        val camera = scanner.camera!!
        val size = camera.parameters.previewSize
        fun frame(text: String): ByteArray {
            val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height)
            return ByteArray(size.width * size.height * 3 / 2) { i ->
                if (i >= size.width * size.height) 128.toByte()
                else if (code[i % size.width, i / size.width]) 0 else 255.toByte()
            }
        }
        shadowOf(camera).invokePreviewCallback(frame("https://elsewhere.example/x"))
        assertFalse(scanner.isFinishing || reply.isDone)
        shadowOf(camera).invokePreviewCallback(frame("w3n://signup.example/signup/abc-123"))
        val text = decode<StringValue>(StringValue.Companion.serializer(), reply.get(10, TimeUnit.SECONDS)).value
        assertEquals("w3n://signup.example/signup/abc-123", text)
        assertTrue(scanner.isFinishing)
    }
}
