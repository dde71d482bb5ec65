/*
 * Permanently deletes one recycled item taken from the holder. If the holder's value is a Page,
 * the file named by its title is deleted on the IO dispatcher, and only when that delete returns
 * true is the matching database row removed. isReady returns true at once, before the background
 * work finishes.
 */
package app.gallery.job.recycled

import app.util.FileUtils
import app.data.model3.Page
import app.gallery.recycled.LocalMediaRepository
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.video.selection.Readiness
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 彻底删除本地文件
 */
class CompletelyDeleteJob(val holder: Readiness.Holder) : Readiness {
    override fun isReady(): Boolean {
        val value = holder.value
        // Any value that is not a Page becomes null here, and nothing is done.
        val repository = value as? Page
        if (repository != null) {
            GlobalScope.launch(Dispatchers.IO) {
                val delete: Boolean = FileUtils.delete(repository.title)
                // When the file delete returns false, the row stays in the database.
                if (delete) {
                    val localMediaRepository = LocalMediaRepository(
                        GalleryDataBase.databaseLazy.value.getDao()
                    )
                    localMediaRepository.delete(repository)
                }
            }
        }
        return true;
    }

    companion object {
        init {
            // 仅触发解码，结果未使用
            StringDecryptorRoot.decode(byteArrayOf(), 150)
        }
    }

}
