package app.quateren

import android.app.AlertDialog
import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * Shows the title and content it is started with in a dialog, and finishes when the dialog goes.
 */
class SystemDialogActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setTitle(intent.getStringExtra("dialog.title"))
            .setMessage(intent.getStringExtra("dialog.content"))
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { finish() }
            .show()
    }
}
