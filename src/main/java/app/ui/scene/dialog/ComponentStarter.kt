/*
 * Tries to open one specific activity, named by a decoded package and class, through the fragment,
 * and reports as a Boolean whether the launch went through.
 */
package app.ui.scene.dialog

import android.content.Context
import android.content.Intent
import app.util.codec.StringDecoder.decode as stringDec2
import app.util.codec.StringDecoder.decode as stringDec

class ComponentStarter(val starter: HeaderFragment) : HeaderFragment.ActivityStarter {

    override fun startActivity(context: Context): Boolean {
        val intent = Intent()
        intent.setClassName(stringDec2(byteArrayOf(), 35), stringDec(byteArrayOf(), 194))
        // Any exception thrown while starting is caught and reported as false rather than
        // propagated.
        return try {
            starter.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
