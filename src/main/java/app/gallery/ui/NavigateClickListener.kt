/*
 * A shared click listener that reports a decoded event id through EventReporter and then opens a
 * decoded ARouter route path.
 */
package app.gallery.ui

import android.view.View
import app.storage5.EventReporter
import app.util.codec.StringDecoder as StringDecryptorRoot
import com.alibaba.android.arouter.launcher.ARouter
import app.util.codec.StringDecoder as ObfuscationKeys

object NavigateClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        val eventId = StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 221)
        // Reporting comes first, so every click is recorded before navigation starts.
        EventReporter.reportEvent(eventId)

        val route = ObfuscationKeys.StringDecoder.decode(byteArrayOf(), 252)
        // ARouter resolves the path and starts whatever target is registered for it.
        ARouter.getInstance()
            .build(route)
            .navigation()
    }
}
