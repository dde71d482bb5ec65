/*
 * Logs a page event whose description depends on the video fragment's model mode, then sets that
 * model's initial state to 2.
 */
package app.clean.document.sort

import app.track.EventReporter
import app.util.codec.StringDecoder as StringDecryptorRoot
import com.vellafen.module.cyleLor.VideoCleanFragment

class TypeLabelLambda(
    private val videoFragment: VideoCleanFragment
) : Function0<Unit> {
    override fun invoke() {
        val mode = VideoCleanFragment.getModel(videoFragment).mode
        // Modes 2 and 4 each pick their own decoded description, and any other mode falls back to
        // a third one.
        val modeDesc = when (mode) {
            2 -> StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 33)
            4 -> OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 140)
            else -> OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 42)
        }
        val tag = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 87)
        EventReporter.logPageEvent(tag, modeDesc)
        // This runs after the event is logged, on every invocation.
        VideoCleanFragment.getModel(videoFragment).initialState.setState(2)
    }
}
