/*
 * Closes the fragment's host activity when a dialog button is pressed, after calling
 * markLastShown(false) and sending a fragment event.
 */
package app.lock.news.screen

import android.content.DialogInterface
import app.ui.base.BaseActivity
import app.battery.config.LockController
import app.common.ext.CommonExt
import app.util.codec.StringDecoder as StringDecryptorRoot

/**
 * 对话框按钮点击后结束所在页面。
 */
class FinishActivityClickListener(@JvmField val fragment: EmptyScreenFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        LockController.instance.markLastShown(false)

        CommonExt.sendFragmentEvent(fragment, StringDecryptorRoot.decrypt(byteArrayOf(), 84))
        val activity1 = fragment.activity

        (activity1 as? BaseActivity)?.run {
            // If the host is not a BaseActivity, nothing is finished. The zero transitions
            // suppress the exit animation.
            finish()
            overridePendingTransition(0, 0)
        }
    }

}
