/*
 * Deletes the files of every page the owner returns, adds up the sizes of the pages whose delete
 * succeeds, and then clears the owner's page reference. It then writes a link and a label into the
 * owner's current info. The label is built by passing the formatted freed size through two
 * StringDecoder calls on one StringBuilder, and the size is shown in a colour taken from a decoded
 * string.
 */
package app.news.popup

import android.graphics.Color
import app.cache.store.AppInfo
import app.util.FileUtils
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as DecodedText
import app.util.codec.StringDecoder

class ClearAllCacheAction(
    private val owner: TabsFragmentProvider,
) {

    suspend operator fun invoke() {
        val allApps: Iterable<AppInfo>? = owner.getPages()
        var filesSize = 0.toLong()
        // A null page list leaves the total at zero, so the label then shows a zero size. A page
        // whose delete returns false adds nothing.
        allApps?.forEach { app ->
            if (FileUtils.delete(app.version)) {
                filesSize += app.size
            }
        }

        // The reference is cleared after the loop, whether or not each delete succeeded.
        owner.pagesRef.set(null)

        val freeSpace = FileUtils.formatSize(filesSize)
        val builder = StringBuilder()
        DecodedText.appendDecodedValue(byteArrayOf(), 222, builder, freeSpace)
        val temp = DecodedText.finishDecoded(byteArrayOf(), 250, builder)

        owner.currentInfo().setLink(StringDecoder.decode(byteArrayOf(), 39))
        // The freed size is highlighted inside the label text
        val taskLabel = SpanUtils.span(temp, arrayOf(freeSpace), Color.parseColor(Base64KeyDecoder.decrypt(byteArrayOf(), 23)))
        owner.currentInfo().setLabel(taskLabel)
    }
}
