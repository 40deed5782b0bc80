package app.quateren

import androidx.activity.ComponentActivity

class QRScannerActivity : ComponentActivity()
