/*
 * Deletes the files of the single page held in the owner's pageRef and counts its size only if the
 * delete succeeds. It then clears the reference. Finally it shows a link and a label in which the
 * formatted freed size is highlighted in a decoded colour.
 */
package app.news.popup

import android.graphics.Color
import app.util.FileUtils
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as DecodedText
import app.util.codec.StringDecoder

class ClearLastCacheAction(
    private val owner: ScreenFactory,
) {

    suspend operator fun invoke() {
        val page = owner.pageRef.get()
        var filesSize = 0.toLong()
        // With no stored page, nothing is deleted and the label shows a zero size.
        if (page != null) {
            if (FileUtils.delete(page.version)) {
                filesSize += page.size
            }
        }

        // After this line pageRef is null, whether or not the delete succeeded.
        owner.pageRef.set(null)

        val freeSpace = FileUtils.formatSize(filesSize)
        val builder = StringBuilder()
        DecodedText.appendDecoded(byteArrayOf(), 82, builder, freeSpace)
        val temp = DecodedText.buildDecoded(byteArrayOf(), 150, builder)

        owner.currentInfo().setLink(StringDecoder.decode(byteArrayOf(), 111))
        // The freed size is highlighted inside the label text
        val taskLabel = SpanUtils.span(temp, arrayOf(freeSpace), Color.parseColor(StringDecoder.decode(byteArrayOf(), 78)))
        owner.currentInfo().setLabel(taskLabel)
    }
}
