/*
 * When called as a no-argument function, it logs a page event labelled by the model's mode, with
 * 2, 4 and all other modes each choosing a label. It then sets the model's sceneInfo to 4 and
 * returns Unit.
 */
package app.clean.document.sort

import app.track.EventReporter
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment
import app.util.codec.StringDecoder

class CleanStatusAction(val fragment: VideoCleanFragment) : () -> Any {
    override fun invoke(): Any {
        val mode = fragment.model.mode
        EventReporter.instance.logPageEvent(Base64KeyDecoder.decrypt2(
            byteArrayOf(),
            92), when (mode) {
            2 -> Base64KeyDecoder.decrypt2(byteArrayOf(), 33)
            4 -> StringDecoder.decode(
                byteArrayOf(),
                140)
            else -> StringDecoder.decode(
                byteArrayOf(),
                42)
        })
        fragment.model.sceneInfo.value = 4
        return Unit
    }
}
