/*
 * Lets a caller block in scan until a QR code is read. scan starts this activity with a prefix
 * list and a ResultReceiver, then waits on a future that the receiver completes. The activity
 * opens a camera on resume and releases it on pause. It shows the preview once both the camera and
 * the surface exist, and decodes preview frames with ZXing until one matches a prefix. deliver
 * clears the receiver, so at most one result is ever sent.
 */
package app.quateren

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.os.ResultReceiver
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import app.util.AppUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.CompletableFuture

/**
 * Reads QR codes from the camera preview and hands back the first text that starts with one of
 * the prefixes it is started with. Codes with other texts are passed over.
 */
class QRScannerActivity : ComponentActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Non-null only from openCamera until the next onPause.
     */
    var camera: Camera? = null
    private var previewSize: Camera.Size? = null
    private var receiver: ResultReceiver? = null
    private lateinit var prefixes: Array<String>
    /**
     * Set while the preview surface exists, so whichever of openCamera and surfaceCreated comes
     * second starts the preview.
     */
    private var surface: SurfaceHolder? = null
    private val reader = QRCodeReader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qr_scanner)
        findViewById<SurfaceView>(R.id.qr_preview)!!.holder.addCallback(this)
        // If the prefixes extra is missing, the list is empty, no code is ever accepted, and the
        // scan can end only by closing.
        prefixes = intent.getStringArrayExtra("prefixes") ?: emptyArray()
        receiver = IntentCompat.getParcelableExtra(intent, "receiver", ResultReceiver::class.java)
        // The permission launcher is registered in onCreate because result launchers must be
        // registered before the activity starts.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // A granted request resumes the activity, which then opens the camera.
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (!granted) finish()
            }.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) openCamera()
    }

    override fun onPause() {
        camera?.apply {
            // Clearing the callback first stops onPreviewFrame calls before the camera is
            // released.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
        super.onPause()
    }

    override fun onDestroy() {
        // A scan that ends without a code answers null; a destroy that recreates the activity doesn't end it.
        if (isFinishing) deliver(null)
        super.onDestroy()
    }

    private fun openCamera() {
        val cameraId = AppUtils.findCameraId(-1)
        // A negative id means no camera was found. The activity finishes, and onDestroy answers
        // null.
        if (cameraId < 0) return finish()
        val info = Camera.CameraInfo().also { Camera.getCameraInfo(cameraId, it) }
        val opened = Camera.open(cameraId)
        // Rotates the preview to match the screen. For example, a sensor orientation of 90 with
        // display rotation 1 (90 degrees) gives (90 - 90 + 360) % 360 = 0.
        opened.setDisplayOrientation((info.orientation - windowManager.defaultDisplay.rotation * 90 + 360) % 360)
        // The preview size is read once here and gives onPreviewFrame the frame width and height.
        previewSize = opened.parameters.previewSize
        opened.setPreviewCallback(this)
        camera = opened
        surface?.let { startPreview(it) }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surface = holder
        startPreview(holder)
    }

    private fun startPreview(holder: SurfaceHolder) {
        camera?.apply {
            setPreviewDisplay(holder)
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surface = null
        // The camera stays open, and a new surface restarts the preview through surfaceCreated.
        camera?.stopPreview()
    }

    /** Frames come in the camera's default NV21 format, whose first plane is the luminance. */
    override fun onPreviewFrame(data: ByteArray?, source: Camera?) {
        // Frames are dropped until a size is known, and after a result has gone out, since deliver
        // clears receiver.
        val size = previewSize ?: return
        if (data == null || receiver == null) return
        val text = try {
            // Crops to the whole frame and does not mirror it.
            val luminance = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
            reader.decode(BinaryBitmap(HybridBinarizer(luminance))).text
        } catch (e: ReaderException) {
            // Frames without a readable code are skipped. The finally block resets the reader for
            // the next frame either way.
            return
        } finally {
            reader.reset()
        }
        // A code whose text matches no prefix is ignored, and scanning goes on.
        if (prefixes.any { text.startsWith(it) }) {
            deliver(text)
            // finish leads to onDestroy, whose deliver(null) then does nothing because receiver is
            // already null.
            finish()
        }
    }

    private fun deliver(text: String?) {
        // A null text gives RESULT_CANCELED. The bundle carries the text either way, and scan
        // reads only the text.
        receiver?.send(if (text == null) RESULT_CANCELED else RESULT_OK, Bundle().apply { putString("text", text) })
        receiver = null
    }

    companion object {
        /** Opens the scanner and waits for the text it hands back, or null when it closes without one. */
        @JvmStatic
        fun scan(context: Context, prefixes: Array<String>): String? {
            val scanned = CompletableFuture<String?>()
            // With a null handler, onReceiveResult runs directly on whichever thread delivers the
            // result, so no looper is needed.
            val receiver = object : ResultReceiver(null) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    scanned.complete(resultData?.getString("text"))
                }
            }
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the service,
            // start the scanner.
            context.startActivity(
                Intent(context, QRScannerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("prefixes", prefixes).putExtra("receiver", receiver)
            )
            // Blocks the calling thread with no timeout until deliver runs. The activity's
            // callbacks run on the main thread, so calling scan there would never return.
            return scanned.get()
        }
    }
}
