/*
 * Puts video files into the device media store and reads video rows back out of it. insertVideo
 * copies a source file into a folder under the DCIM path, registers the copy through the content
 * resolver at the URI from getVideoContentUri, then asks the media scanner to scan it. fromCursor
 * turns the current row of a query cursor into a Record. Column keys and the volume name come from
 * StringDecoder.decode (also aliased as StringCipher) at run time.
 */
package app.media.video

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.prefs.FileUtil
import app.http.cookie.Record
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringCipher
import java.io.File

/**
 * 视频操作
 */
class VideoStore {

    companion object {
        init {
            // 类加载时先调用一次解码器
            StringCipher.decode(byteArrayOf(), 174)
        }
    }

    /**
     * 系统扫描完毕监听
     */
    object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
        /**
         * Ignores the scanned path and uri, so insertVideo never learns how the scan ended.
         */
        override fun onScanCompleted(path: String?, uri: Uri?) {}
    }

    /**
     * 获取视频地址
     */
    fun getVideoContentUri(): Uri {
        // From API 29 the collection URI is built for a named volume whose name comes from the
        // decoder; older releases use the fixed external-storage URI.
        return if (Build.VERSION.SDK_INT >= 29)
            MediaStore.Video.Media.getContentUri(StringCipher.decode(byteArrayOf(), 190))
        else
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * 保存视频到系统
     *
     * @param context Context
     * @param path String
     * @return Boolean
     */
    fun insertVideo(context: Context, path: String):Boolean{
        val contentResolver = context.contentResolver
        val fileDir = FileUtil.getDcimPath() + StringDecoder.decode(byteArrayOf(), 156)
        // The copy keeps the source file's name, so the DCIM folder path plus that name decides
        // where the media store entry points.
        val copyFile = File(fileDir + FileUtil.getFileName(path))
        //复制文件
        FileUtil.copyFile(path,copyFile.absolutePath)
        // One timestamp taken after the copy fills three time fields, so they always hold the same
        // value.
        val dateTaken = System.currentTimeMillis()
        val values = ContentValues()
        values.put(StringDecoder.decode(byteArrayOf(), 249), copyFile.name)
        values.put(StringDecoder.decode(byteArrayOf(), 207), copyFile.name)
        values.put(StringDecoder.decode(byteArrayOf(), 2), StringCipher.decode(byteArrayOf(), 34))
        values.put(StringCipher.decode(byteArrayOf(), 169), dateTaken)
        values.put(StringDecoder.decode(byteArrayOf(), 164), dateTaken)
        values.put(StringCipher.decode(byteArrayOf(), 49), dateTaken)
        values.put(StringDecoder.decode(byteArrayOf(), 251), copyFile.absolutePath)
        // Length is read from the copy after copying, so it is the size of the copied file.
        values.put(StringDecoder.decode(byteArrayOf(), 119),copyFile.length())
        // The uri from insert, null or not, is only written to the log, and the method returns
        // true either way.
        val uri = contentResolver.insert(getVideoContentUri(), values)
        Log.d(StringDecoder.decode(byteArrayOf(), 16), StringDecoder.decode(byteArrayOf(), 250) + uri)
        MediaScannerConnection.scanFile(context, arrayOf(copyFile.path), arrayOf(), ScanCompletedListener)
        return true
    }

    /**
     * 从游标读取视频记录
     */
    fun fromCursor(context: Context, cursor: Cursor): Record {
        // Reads whichever row the cursor is positioned on, so the caller must move it first; each
        // column index is looked up by a decoded name on every call.
        val mediaId  = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 31)))
        val name = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 238)))
        val mimetype = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 229)))
        val displayName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 81)))
        val extraText = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 15)))
        val absolutePath  = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 31)))
        val dateAdded = cursor.getLong(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 189)))
        val fileSize = cursor.getLong(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 7)))
        return Record(mediaId, name, mimetype, dateAdded, absolutePath, fileSize, displayName, extraText)
    }

}
