/*
 * Restores a recycled Page from the holder to the media library and then deletes its recycle-bin
 * row, all on the calling thread. Items with hasUrl are registered through MediaStoreHelper. Other
 * items are inserted through VideoStore only when their url starts with a decoded prefix; any
 * other item is left as it is. isReady returns true in every case.
 */
package app.gallery.job.recycled

import app.data.model3.Page
import app.gallery.recycled.LocalMediaRepository
import app.media.video.MediaStoreHelper
import app.media.video.VideoStore
import app.ui.context.getAppContext
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.video.selection.Readiness
import com.vellafen.gallery.datebase.GalleryDataBase
import app.util.codec.StringDecoder as TextDecoder

/**
 * 从回收站移出
 */
class RecycledItemRemoveTask(val holder: Readiness.Holder) : Readiness {

    override fun isReady(): Boolean {
        val item = holder.value
        val record = item as? Page
        if (record != null) {
            if (record.hasUrl) {
                // A null title throws here, before the row is deleted.
                MediaStoreHelper().registerMediaFile(getAppContext(), record.title!!)

                val localRepository = LocalMediaRepository(
                    GalleryDataBase.databaseLazy.value.getDao()
                )
                localRepository.delete(record)
            } else {
                // 仅处理来源前缀匹配的文件
                val expiresTime = record.url
                // A null url or a url without the prefix skips both the insert and the row
                // deletion.
                if (expiresTime != null
                    && expiresTime.startsWith(TextDecoder.decode(byteArrayOf(), 178))
                ) {
                    VideoStore().insertVideo(getAppContext(), record.title!!)

                    val localRepository = LocalMediaRepository(
                        GalleryDataBase.databaseLazy.value.getDao()
                    )
                    localRepository.delete(record)
                }
            }
        }
        return true
    }

    companion object {
        init {
            // 仅触发解码，结果未使用
            StringDecryptorRoot.decode(byteArrayOf(), 28)
        }
    }

}
