/*
 * Runs as a posted task that swaps the lock screen activity's content area for a new
 * EmptyScreenFragment, with custom animations and a tag from StringDecoder.
 */
package app.lock.popup

import androidx.fragment.app.FragmentManager
import app.lock.news.screen.EmptyScreenFragment
import cn.wpandroideb.lictsalloy.vs.R.anim as AnimRes
import app.lock.LockScreenActivity
import app.util.codec.StringDecoder

class FragmentInitializer(val lockScreenActivity: LockScreenActivity) : Runnable {
    override fun run() {
        val childFragmentManager: FragmentManager = lockScreenActivity.supportFragmentManager
        childFragmentManager.beginTransaction().apply {
            // The animations are set before replace, so they apply to that replace.
            setCustomAnimations(
                AnimRes.fragment_replace_in_anim,
                AnimRes.fragment_replace_out_anim
            )
            replace(
                android.R.id.content,
                EmptyScreenFragment(),
                StringDecoder.decode(byteArrayOf(), 242)
            )
        }.commit()
    }
}
