/*
 * Logs a page event when invoked, pairing a decoded source label with a page label picked by the
 * model's mode, then adds flag 8 to the model's flags.
 */
package app.clean.document.sort

import app.track.EventReporter
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment
import app.util.codec.StringDecoder

class FragmentStatusLambda(val fragment: VideoCleanFragment) : () -> Unit {

    override fun invoke() {
        val mode = fragment.getModel().getMode()
        var source = Base64KeyDecoder.decrypt2(byteArrayOf(), 255)
        var page = if (mode == 2) {
            Base64KeyDecoder.decrypt2(byteArrayOf(), 33)
        } else if (mode == 4) {
            StringDecoder.decode(byteArrayOf(), 140)
        } else {
            StringDecoder.decode(byteArrayOf(), 42)
        }
        EventReporter.logPageEvent(source, page)
        // Added after the report, so if logPageEvent throws, flag 8 is not recorded.
        fragment.getModel().getFlags().add(8)
    }
}
