/*
 * When run, builds an intent aimed at this app's own package and launches it through the supplied
 * result launcher.
 */
package app.ui.scene.dialog

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.util.codec.StringDecoder.decode as stringDec

class AppDetailsRunnable(val application: Application, val navigator: ActivityResultLauncher<Intent>) :
    Runnable {

    override fun run() {
        // The URI is a decoded prefix with the package name appended directly after it, and the
        // intent action is decoded separately.
        val intent = Intent(
            stringDec(
                byteArrayOf(), 41
            ), Uri.parse(stringDec(byteArrayOf(), 165) + application.packageName)
        )
        navigator.launch(intent, null)
    }
}
