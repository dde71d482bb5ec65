/*
 * Starts an activity from a decoded intent action through the fragment, returning true if the
 * launch call returns and false if it throws.
 */
package app.ui.scene.dialog

import android.content.Context
import android.content.Intent
import app.util.codec.StringDecoder.decode as stringDec

class SettingsStarter(val starter: HeaderFragment) : HeaderFragment.ActivityStarter {

    override fun startActivity(context: Context): Boolean = try {
        val intent = Intent(
            stringDec(
                byteArrayOf(), 208
            )
        )
        starter.startActivity(intent)
        true
    } catch (e: Exception) {
        false
    }
}
