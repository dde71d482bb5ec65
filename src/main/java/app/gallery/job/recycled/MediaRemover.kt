/*
 * Moves a media record into an app-owned backup location and then deletes it from the device media
 * store. isReady reads a Record from the holder, picks a backup directory, copies the file there
 * in chunks, and calls removeItem only after a complete copy. removeItem deletes the row through a
 * content resolver and may report a RemoveStatus. isReady's handler then either saves the backup
 * path in the gallery database or deletes the original file, and passes the status to the optional
 * callback. No state is kept between calls other than the constructor arguments.
 */
package app.gallery.job.recycled

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.core.log.Logs
import app.ui.context.getAppContext
import app.data.model3.Page
import app.video.selection.Readiness
import app.http.cookie.Record
import app.gallery.recycled.LocalMediaRepository
import app.media.video.MediaStoreHelper
import app.media.video.VideoStore
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import com.vellafen.gallery.datebase.GalleryDataBase
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

/**
 * target supplies the item to process on each isReady call. context is used for the content
 * resolver and, when it is an Activity, to show the system prompt that grants delete access.
 * callback may be null, in which case statuses are dropped.
 */
class MediaRemover(private val target: Readiness.Holder,
                    val context: Context,
                    private val callback:((RemoveStatus) -> Unit)?): Readiness {

    /**
     * Always returns true: every path, including failed copies and non-Record items, falls through
     * to the final return, so the result says nothing about whether removal happened. The file
     * copy runs on the calling thread.
     */
    override fun isReady(): Boolean {
        Log.d(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 175),
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 93))
        val item = target.value

        // Items that are not a Record are ignored. A Record with a null summary is ignored too,
        // because apply runs only on a non-null path.
        if(item is Record) {
            val path = item.summary
            path?.apply {
                val c = getAppContext()
                val reader = run {
                    // A NullPointerException here becomes an empty state instead of ending the
                    // method.
                    val state = try {
                        Environment.getExternalStorageState()
                    } catch (exp: NullPointerException) {
                        ""
                    }
                    // The external backup directory is used only when the storage state equals an
                    // expected string and the app holds a named permission. Otherwise dir is null
                    // and the fallbacks below apply.
                    val dir = when {
                        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 207) == state
                            && PackageManager.PERMISSION_GRANTED == c.checkCallingOrSelfPermission(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 218)) -> run dirs@{
                            val tmp = File(
                                File(Environment.getExternalStorageDirectory(), OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 222)),
                                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 117))
                            // The folder sits under the external storage root at a fixed subpath,
                            // then a package-named folder, then one more fixed folder. This inner
                            // reader shadows the outer one being defined.
                            val reader = File(File(tmp, c.packageName), OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 151))

                            if(!reader.exists()) {

                                // A marker file is created only on the call that first creates the
                                // folder. If mkdirs fails, the labeled return makes dir null
                                // without leaving the enclosing run.
                                if(reader.mkdirs()) {

                                    try {
                                        File(reader, o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 93)).createNewFile()
                                    }catch (e: IOException) {

                                        Log.d(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 91),
                                            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 140))
                                    }
                                }else {
                                    Log.d(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 78),
                                        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 24))
                                    return@dirs null
                                }
                            }

                            val backupDir = File(reader, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 83))
                            // The backup subfolder is reused when it already exists. Failing to
                            // create it also yields null.
                            if(!backupDir.exists() && !backupDir.mkdirs()) {
                                Log.d(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 191),
                                    o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 255))
                                null
                            }else {
                                backupDir
                            }

                        }
                        else -> null
                    }
                    // Fallback order is the external backup folder, then the app cache directory,
                    // then a path built from fixed text plus the package name, which is logged
                    // before use.
                    dir ?: c.cacheDir
                    ?: run {
                        val root: String = o0O0OO0.oo0oo00.ooO0oO0o.o00Ooo0o.o00Ooo0o.OoooOoO(byteArrayOf(), 65,
                            StringBuilder().append(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 64)).append(c.packageName))
                        Log.d(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 48),
                            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 215)
                                .format(root))
                        File(root)
                    }
                }

                // Only the source file name is kept, taking the text after the last slash or
                // backslash. For /sdcard/DCIM/x.jpg, lastIndexOf('/') is 12 and the backslash
                // search gives -1, so substring(13) is x.jpg. With no separator both are -1 and
                // the whole path is kept. FileOutputStream overwrites any existing file with that
                // name.
                val targetName: String? = reader.absolutePath +
                        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 44) +
                        path.substring(max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1)
                if(targetName != null) {
                    Log.d(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 55),
                        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 157) + targetName)

                    // Re-reads summary, which was non-null when tested above.
                    val source = item.summary!!
                    var finish = false

                    try {
                        val file = File(source)

                        // Missing, unreadable or directory sources are skipped without an error,
                        // leaving finish false so nothing is removed.
                        if(file.exists() && file.isFile && file.canRead()) {
                            val fis = FileInputStream(source)
                            val fos = FileOutputStream(targetName)
                            val buffer = ByteArray(1024)
                            var len = 0

                            // Copies in 1024-byte chunks and writes only len bytes each pass. A
                            // 2500-byte file gives reads of 1024, 1024 and 452, then -1 ends the
                            // loop.
                            while((fis.read(buffer).also { len = it }) != -1) {
                                fos.write(buffer, 0, len)
                            }

                            fis.close()
                            fos.flush()
                            fos.close()
                            // finish is set only after both streams close without error. Any
                            // exception is logged and leaves it false.
                            finish = true
                        }
                    }catch(exp: Exception) {
                        Log.d(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 109),
                            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 152) + exp.message)
                    }
                    Log.d(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 234),
                        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 24) + finish)

                    // The original is removed only when a full copy exists.
                    if(finish){
                        removeItem(item) {
                            // branches follow the declaration order of RemoveStatus
                            when(it.ordinal) {
                                0 -> {
                                    // The first marker is the same test removeItem uses to choose
                                    // the image URI over the video URI. A record with neither
                                    // marker stores null.
                                    val mimeType = when {
                                        item.hasMimeMarkerA() -> OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 196)
                                        item.hasMimeMarkerB() -> o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 193)
                                        else -> null
                                    }

                                    // Records the backup with the record id, backup path, original
                                    // creation time, mime value and current time in epoch
                                    // milliseconds. recordId must be non-null here, or the !!
                                    // throws.
                                    GalleryDataBase.instance.getDao().run {
                                        LocalMediaRepository(this).insert(Page(
                                            item.recordId!!,
                                            targetName,
                                            item.createdAt,
                                            mimeType,
                                            System.currentTimeMillis()
                                        )
                                        )
                                    }
                                    callback?.invoke(it)
                                }
                                // Here the status is passed on first, then the original path is
                                // deleted: a plain file with delete, and anything else, including
                                // a directory, with deleteRecursively.
                                1 -> {
                                    callback?.invoke(it)
                                    item.summary?.let {
                                        val file = File(it)

                                        if(file.isFile){
                                            try {
                                                file.delete()
                                            }catch (e: Exception){
                                                Logs.e("FileUtils deleteFile failed,file=" + it)
                                            }
                                        }else{
                                            try {
                                                file.deleteRecursively()
                                            }catch (e:IOException){
                                                Logs.e("FileUtils deleteFile-dir failed,file=" + it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        return true
    }


    /**
     * Deletes the record's row from the media store, with recordId appended as the row id. It uses
     * the MediaStoreHelper URI when the first marker is set and the VideoStore URI otherwise. A
     * null or empty summary makes it do nothing and never call callback. A successful delete
     * reports REMOVED.
     */
    fun removeItem(target:Record, callback: (RemoveStatus) -> Unit){
        val context = this.context
        if (target.hasMimeMarkerA()) {
            val store = MediaStoreHelper()
            if (!target.summary.isNullOrEmpty()) {
                val imageLoader = context.getApplicationContext().getContentResolver()
                val imageUri = ContentUris.withAppendedId(store.getContentUri(),
                    target.recordId!!
                )
                try {
                    imageLoader.delete(imageUri, null, null)
                    Log.d(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 75),
                        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 196) + target.summary)
                } catch (e: Exception) {
                    // From Android Q, a RecoverableSecurityException lets the app ask the user for
                    // access. With an Activity context, the system prompt is launched with request
                    // code 100 and the summary in the options bundle, and REJECT_BY_PERMISSION is
                    // reported. With any other context nothing is reported. Other exceptions
                    // report REMOVED.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                        if (e is RecoverableSecurityException && context is Activity) {
                            val bundle = Bundle().apply {
                                putString(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 3), target.summary)
                            }
                            (context as Activity).startIntentSenderForResult(
                                (e as RecoverableSecurityException).getUserAction()
                                    .getActionIntent().getIntentSender(),
                                100,
                                null,
                                0,
                                0,
                                0,
                                bundle
                            )
                            callback(RemoveStatus.REJECT_BY_PERMISSION)
                        }
                    } else {
                        callback(RemoveStatus.REMOVED)
                    }
                    Log.d(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 14),
                        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 240) + target.summary)
                    // Returning here keeps the success callback below from firing a second time.
                    return
                }
                callback(RemoveStatus.REMOVED)
            }
        } else {
            // The video path mirrors the image path, but it uses the context's own resolver and
            // passes no options bundle to the prompt.
            val storeHelper = VideoStore()
            if (!target.summary.isNullOrEmpty()) {
                val video_resolver = context.getContentResolver()
                val video_uri = ContentUris.withAppendedId(
                    storeHelper.getVideoContentUri(), target.recordId!!
                )
                try {
                    video_resolver.delete(video_uri, null, null)
                    Log.d(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 41),
                        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 35) + target.summary)
                } catch (e: Exception) {
                    // Same outcome rules as the image branch: the prompt and REJECT_BY_PERMISSION
                    // need an Activity, and other exceptions report REMOVED.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                        if (context is Activity) {
                            (context as Activity).startIntentSenderForResult(
                                (e as RecoverableSecurityException).getUserAction()
                                    .getActionIntent().getIntentSender(),
                                100,
                                null,
                                0,
                                0,
                                0,
                                null
                            )
                            callback(RemoveStatus.REJECT_BY_PERMISSION)
                        }
                    } else {
                        callback(RemoveStatus.REMOVED)
                    }
                    Log.d(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 133),
                        OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 12) + target.summary)
                    return
                }
                callback(RemoveStatus.REMOVED)
            }
        }
    }
}
