/*
 * Shows a fragment in a container using one FragmentManager transaction. A fragment that is
 * already added is only shown; otherwise it is added, with a tag if one is given. Each call logs
 * the fragment and container id twice before the transaction starts.
 */
package app.crash.report

import android.util.Log
import androidx.fragment.app.Fragment
import app.util.codec.StringDecoder as Base64KeyDecoder
import androidx.fragment.app.FragmentManager
import app.util.codec.StringDecoder

object FragmentSwitcher {

    init {
        // Decoded once when the object loads; the result is not kept.
        StringDecoder.decode(byteArrayOf(), 78)
    }

    /**
     * Same behaviour as switchFragment under another name.
     */
    fun addFragment(fm: FragmentManager, fragment: Fragment, containerId: Int, tag: String) = switchFragment(fm, fragment, containerId, tag)

    fun switchFragment(fm: FragmentManager, fragment: Fragment, containerId: Int, tag: String) {
        Log.i(StringDecoder.decode(byteArrayOf(), 154), Base64KeyDecoder.decrypt2(byteArrayOf(), 237) + fragment + StringDecoder.decode(byteArrayOf(), 104) + containerId)
        Log.i(Base64KeyDecoder.decrypt2(byteArrayOf(), 156), Base64KeyDecoder.decrypt2(byteArrayOf(), 231) + fragment + Base64KeyDecoder.decrypt2(byteArrayOf(), 197) + containerId)
        val helper = fm.beginTransaction()
        // Adding a fragment that is already added would fail, so it is only made visible.
        if (fragment.isAdded) {
            helper.show(fragment)
        } else {
            // An empty tag becomes a null tag, so the fragment cannot be found later with
            // findFragmentByTag.
            if (tag.isEmpty()) {
                helper.add(containerId, fragment, null)
            } else {
                helper.add(containerId, fragment, tag)
            }
        }
        // Commit is asynchronous, and committing after the host has saved its state throws
        // IllegalStateException.
        helper.commit()
    }
}
