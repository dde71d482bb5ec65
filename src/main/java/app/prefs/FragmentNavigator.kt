package app.prefs

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.core.log.Logs

object FragmentNavigator {
    init {
        // Decoded once when the object is loaded; the result is not kept.
        StringDecoder.decode(byteArrayOf(), 233)
    }

    fun navigate(fm: FragmentManager, frag: Fragment, containerId: Int, tag: String) {
        Logs.log(
            Base64KeyDecoder.decode(byteArrayOf(), 174),
            StringDecoder.decode(byteArrayOf(), 104) + frag + Base64KeyDecoder.decode(byteArrayOf(), 253) + containerId
        )
        Logs.log(
            Base64KeyDecoder.decode(byteArrayOf(), 96),
            Base64KeyDecoder.decode(byteArrayOf(), 5) + frag + Base64KeyDecoder.decode(byteArrayOf(), 20) + containerId
        )
        val transaction = fm.beginTransaction()
        // An already added fragment is shown again; otherwise it is added, with no tag when the tag is empty.
        if (frag.isAdded) {
            transaction.show(frag)
        } else if (tag.isEmpty()) {
            transaction.add(containerId, frag, null)
        } else {
            transaction.add(containerId, frag, tag)
        }
        transaction.commit()
    }

    /** Takes [frag] out of [fm] (a page replacing its child). */
    fun removeFragment(fm: FragmentManager, frag: Fragment) {
        fm.beginTransaction().remove(frag).commitAllowingStateLoss()
    }
}
