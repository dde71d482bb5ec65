/*
 * Handles a request to open the file at a path. It first logs an exposure event whose action
 * depends on the gallery model's count. It then looks up a MIME type from the path's suffix and
 * builds an intent carrying the file's URI. Without a MIME type it stops early with a toast. The
 * intent is started only when some activity outside this app can handle it; otherwise, or when the
 * launch fails, a toast is shown instead.
 */
package app.clean.document.sort

import app.clean.document.sort.DocumentSortFragment as LotteryPageHolder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ResolveInfo
import android.webkit.MimeTypeMap
import app.common.util.FileUriUtils
import app.util.codec.StringDecoder as ObfuscationKeys
import app.gallery.model.GalleryViewModel
import app.track.EventReporter
import app.ui.toast.ToastUtils
import app.util.codec.StringDecoder as StringDecryptorRoot
import java.io.File

class OpenFileAction(private val fragment: LotteryPageHolder) : (String) -> Unit {

    override fun invoke(path: String) {
        val boringFileFragment = fragment.host
        // The host's mModel must be a GalleryViewModel, or this cast throws before anything is
        // logged.
        val count: Int = (boringFileFragment.mModel as GalleryViewModel).count
        val category = StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 165)
        // Counts 2 and 4 each pick their own action label, and every other count shares one.
        val action = when (count) {
            2 -> StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 33)
            4 -> ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 140)
            else -> ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 42)
        }
        EventReporter.instance.logExposure(category, action)
        // 打开文件的动作
        val activity = boringFileFragment.requireActivity()


        val fileSpecies = FileUriUtils.getSuffixAfterSeparator(path)
        val singleton = MimeTypeMap.getSingleton()
        // Drops the suffix's first character before the lookup, so the suffix must not be empty.
        val substring = fileSpecies.substring(1)
        val mimeType = singleton.getMimeTypeFromExtension(substring)
        val intent = Intent(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 208))
        val uriForFile = FileUriUtils.getFileUri(File(path))
        val type = mimeType ?: ""
        // A null or empty MIME type ends the action here with a toast, before the activity lookup.
        if (mimeType == null || mimeType.isEmpty()) {
            ToastUtils.showOnMainThread(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 225))
            return
        }

        // One particular type gets only the data URI plus a boolean extra, while every other type
        // gets the data and the type together.
        if (ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 28) == type) {
            intent.setData(uriForFile)
            intent.putExtra(
                StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(
                    byteArrayOf(),
                    182
                ), true
            )
        } else {
            intent.setDataAndType(uriForFile, type)
        }

        // 3 is FLAG_GRANT_READ_URI_PERMISSION (1) plus FLAG_GRANT_WRITE_URI_PERMISSION (2), so the
        // receiving app can read and write the file URI.
        intent.addFlags(3)
        try {
            val resolveInfos: List<ResolveInfo> =
                activity.packageManager.queryIntentActivities(intent, 0)
            // A single match from this app's own package counts as no handler, so it shows a
            // toast. Two matches, or one from another package, start the activity.
            if (resolveInfos.isNotEmpty() && (resolveInfos.size != 1
                        || activity.applicationInfo.packageName != resolveInfos[0].activityInfo.packageName)
            ) {
                activity.startActivity(intent)
            } else {
                ToastUtils.showOnMainThread(ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 14))
           }
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showOnMainThread(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 88))
        } catch (e: SecurityException) {
            ToastUtils.showOnMainThread(ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 39))
        } catch (e: RuntimeException) {
            ToastUtils.showOnMainThread(ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 225))
        }


    }

}
