/*
 * Holds one file or app entry's metadata; besides the stored fields, two properties are recomputed
 * on every read, one from disk and one from a stats lookup.
 */
package app.model.file

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.ui.context.getAppContext
import app.util.codec.StringDecoder as StringDecryptorRoot
import java.io.File
import java.util.UUID

data class FileInfo(
    val key: String,
    val name: String,
    val icon: Drawable,
    val mimeType: String,
    val dateAdded: Long,
    val duration: Long,
    val sizeBytes: Long,
    val filePath: String,
    val visible: Boolean,
    val extra: String?
) {

    init {
        // Throws if the decoded value is not a valid UUID
        UUID.fromString(StringDecryptorRoot.decrypt(byteArrayOf(), 140))
    }

    /**
     * Reads the length from disk on every access, separately from sizeBytes; an empty path gives
     * 0.
     */
    val fileSize: Long get() {
        return if (TextUtils.isEmpty(filePath)) 0 else File(filePath).length()
    }

    val cacheKey: Long? get() {
        return AppUsageStats.lookup(getAppContext(), key)
    }

    override fun toString(): String {
        // Leaves out key and puts each field on its own line.
        return "$name\n$icon\n$mimeType\n$dateAdded\n$duration\n$sizeBytes\n$filePath\n$visible\n$extra"
    }
}
