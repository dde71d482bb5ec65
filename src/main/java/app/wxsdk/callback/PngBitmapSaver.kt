/*
 * Writes a bitmap to filePath as a PNG when subscribed, then emits that path. Any file already at
 * the path is deleted first, so each run writes a fresh file.
 */
package app.wxsdk.callback

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import CollectionUtils.reactive.core.source.Emitter
import CollectionUtils.reactive.core.source.FetchConfigBlock

class PngBitmapSaver<T>(val filePath: String, val bitmap: Bitmap) : FetchConfigBlock<String> {

    override fun subscribe(emitter: Emitter<String>) {
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        val fileOutputStream = FileOutputStream(file)
        // PNG is lossless, so Android ignores the quality value of 90. A true result means the
        // whole image was encoded into the stream.
        val compress = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)
        if (compress) {
            fileOutputStream.flush()
            fileOutputStream.close()
            bitmap.recycle()
        }
        emitter.onNext(filePath)
    }
}
