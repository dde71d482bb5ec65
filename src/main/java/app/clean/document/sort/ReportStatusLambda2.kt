/*
 * Logs an exposure event when invoked, decoding its source label with the same arguments as
 * ReportStatusLambda3 and 4, then records flag 16 in the owner model's flags.
 */
package app.clean.document.sort

import app.clean.document.sort.MainTabsFragment

import app.track.EventReporter
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

class ReportStatusLambda2(val owner: MainTabsFragment) : () -> Unit {

    override fun invoke() {
        val mode = owner.getModel().getMode()
        var source = StringDecoder.decode(
            byteArrayOf(),
            79
        )
        // The page label depends only on mode: 2 and 4 are special, and all others share one.
        var page = if (mode == 2) {
            Base64KeyDecoder.decrypt2(byteArrayOf(), 33)
        } else if (mode == 4) {
            StringDecoder.decode(byteArrayOf(), 140)
        } else {
            StringDecoder.decode(byteArrayOf(), 42)
        }
        EventReporter.logExposure(source, page)
        owner.getModel().getFlags().add(16)
    }
}
