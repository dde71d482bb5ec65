package app.prefs

import OOO0O00.o0O0oOo.oO0OoOo0.o00Ooo0o
import OOO0O00.o0O0oOo.oO0OoOo0.ooo0o_2
import androidx.fragment.app.Fragment
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.core.log.Logs as AdLog
import OOO0O00.o0O0oOo.oO0OoOo0.o00O0oO
import OOO0O00.o0O0oOo.oO0OoOo0.o0OoOOo
import OOO0O00.o0O0oOo.oO0OoOo0.ooO0oO0o

object FragmentNavigator {
    init {
        // Decoded once when the object is loaded; the result is not kept.
        StringDecoder.decode(byteArrayOf(), 233)
    }

    fun navigate(fm: ooo0o_2, frag: Fragment, containerId: Int, tag: String) {
        AdLog.log(
            Base64KeyDecoder.decode(byteArrayOf(), 174),
            StringDecoder.decode(byteArrayOf(), 104) + frag + Base64KeyDecoder.decode(byteArrayOf(), 253) + containerId
        )
        AdLog.log(
            Base64KeyDecoder.decode(byteArrayOf(), 96),
            Base64KeyDecoder.decode(byteArrayOf(), 5) + frag + Base64KeyDecoder.decode(byteArrayOf(), 20) + containerId
        )
        val transaction = o00Ooo0o(fm)
        // An already added fragment is shown again; otherwise it is added, with no tag when the tag is empty.
        if (frag.isAdded) {
            transaction.o00O0oO(frag)
        } else if (tag.isEmpty()) {
            transaction.o0OoOOo(containerId, frag, null)
        } else {
            transaction.o0OoOOo(containerId, frag, tag)
        }
        transaction.ooO0oO0o()
    }

    /** Takes [frag] out of [fm] (a page replacing its child). */
    fun removeFragment(fm: ooo0o_2, frag: Fragment) {
        fm.beginTransaction().remove(frag).commitAllowingStateLoss()
    }
}
