/*
 * Queries the platform image MediaStore for rows that match one location argument and turns each
 * row into a Record. It can also copy a file under the DCIM path, insert a MediaStore row for the
 * copy and ask the media scanner to scan it. queryMediaItems builds its query from getProjection
 * and getContentUri, then hands each cursor row to readMediaItem, which returns null for rows it
 * rejects. registerMediaFile also calls getContentUri, so reads and writes target the same
 * collection, chosen by SDK level. Column names, the selection and the sort order come from
 * StringDecoder calls instead of literals.
 */
package app.media.video

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.http.cookie.Record
import app.prefs.FileUtil
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import app.prefs.StorageHelper
import java.io.File

class MediaStoreHelper {

    companion object {
        /**
         * Runs a single StringDecoder call when the class is first loaded; its result is
         * discarded.
         */
        init {
            // decoded once when the class is loaded
            StringDecoder.decrypt(byteArrayOf(), 163)
        }

        /**
         * Passed as the callback to MediaScannerConnection.scanFile. Its body is empty, so scan
         * results are not acted on.
         */
        private object ScanListener : MediaScannerConnection.OnScanCompletedListener {
            override fun onScanCompleted(path: String?, uri: Uri?) {
            }
        }
    }

    /**
     * Returns the rows that readMediaItem and the filter below accept, in sortOrder; itemCount and
     * dataMode are not read here. Any exception is logged, and the records collected before it are
     * returned, so an empty list can mean either no match or a failure.
     */
    fun queryMediaItems(context: Context, place: String, itemCount: Int, dataMode: Int): List<Record> {
        val data = ArrayList<Record>()
        val cResolver: ContentResolver = context.contentResolver

        val selection = StringDecoder.decrypt(byteArrayOf(), 228)
        // Selection arguments bind in order to the ? placeholders in selection, and only place is
        // supplied.
        val selectionArgs = arrayOf(place)
        val sortOrder = Base64KeyDecoder.decrypt2(byteArrayOf(-64, -1, -23, 78, -52, -67, -62, 73, -86, -95, -35, -37, 118, -97, -63, 59, 112, 71, -51, -91, 114, -53, -91, -119, -72, 16, 35, 36), 100)

        val cols: Array<String> = getProjection()
        val uri: Uri = getContentUri()

        var cur: Cursor?
        try {
            // query can return null, and in that case the list stays empty.
            cur = cResolver.query(uri, cols, selection, selectionArgs, sortOrder)
            if (cur != null) {
                cur.use { c ->
                    c.moveToFirst()
                    // do-while processes the row moveToFirst selected before advancing, so the
                    // first row is included.
                    do {
                        val item = readMediaItem(context, c)
                        // A row is kept only if readMediaItem returned a Record, the two mime
                        // markers are not both true, and createdAt is positive. For example, a
                        // record with both markers true is dropped even when createdAt is above 0.
                        if (item != null && (!item.hasMimeMarkerA() || !item.hasMimeMarkerB()) && item.createdAt > 0) {
                            data.add(item)
                        }
                    } while (c.moveToNext())
                    if (!c.isClosed) {
                        c.close()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Only the exception message is appended to the log text; the stack trace is not
            // logged.
            Log.d(StringDecoder.decrypt(byteArrayOf(-15, 126, -13, 15, -73, -42, -104, -38, -64), 97), Base64KeyDecoder.decrypt2(byteArrayOf(41, 21, -12, 0, -99, -121, 57, -116, 123, 77, 24, -59, -29, -78, 103, 94), 216) + e.message)
        }
        return data
    }

    /**
     * Reads the current row by column name and never moves the cursor, so the caller controls
     * iteration. Returns null when the path is null or empty, size is negative,
     * StorageHelper.isMediaPath rejects the path, or width or height is 0.
     */
    fun readMediaItem(context: Context, cur: Cursor): Record? {
        val size =
            cur.getLong(cur.getColumnIndex(Base64KeyDecoder.decrypt2(byteArrayOf(65, 125, -126, -106, 19, 13, -70, -78, -31, 59, -123, 50, -19, -45, 62, -32, 21, -27, -128, -64, 70), 236)))
        val data = cur.getString(cur.getColumnIndex(StringDecoder.decrypt(byteArrayOf(86, 83, 119, -34), 67)))
        // The path and size checks come first, so the remaining columns are read only for
        // candidate rows.
        if (data != null && data.isNotEmpty() && (size >= 0) && StorageHelper.isMediaPath(data)) {
            val id = cur.getLong(cur.getColumnIndex(Base64KeyDecoder.decrypt2(byteArrayOf(100, -85, -24, 118, 96, -106, -122, -55, -26, 49, 91, -88, 93, 91, 110, -1, -80, 22, -38, -31, 1), 197)))
            val mimeType = cur.getString(cur.getColumnIndex(Base64KeyDecoder.decrypt2(byteArrayOf(122, 74, 79, -95, -54, -1, -74, -90, 79, -4, 122, 109, 55, -85, 74, -49, -91, -117, 57, 71, -4), 202)))
            val title = cur.getString(cur.getColumnIndex(StringDecoder.decrypt(byteArrayOf(-92, -102, -114, 84, 40, -7, -112, 16, 120, 52, 74), 106)))
            val caption = cur.getString(cur.getColumnIndex(StringDecoder.decrypt(byteArrayOf(87, -33, 91, 76, -98, 29, -4, -65, -126, 46, -86), 131)))
            val base = cur.getString(cur.getColumnIndex(Base64KeyDecoder.decrypt2(byteArrayOf(-5, 114, 103, -115, -35, 30, 50, -108, -114, 16, 66, -34, 88, -100, 43, 75, -117, 80, -44, -20, 3), 34)))
            val dateModified = cur.getLong(cur.getColumnIndex(Base64KeyDecoder.decrypt2(byteArrayOf(-92, -96, -22, 102, -8, -113, -15, 73, -92, -48, 73, -71), 43)))
            val width = cur.getLong(cur.getColumnIndex(StringDecoder.decrypt(byteArrayOf(62, -65, 84, -78, -102, -16, -101, 82, 30, 9, -88), 253)))
            val height = cur.getLong(cur.getColumnIndex(StringDecoder.decrypt(byteArrayOf(10, -10, 103, -54, -65, 76, -11, 92, -122, 47, -92), 124)))

            // A row with either dimension at 0 is rejected. For example, width 1920 with height 0
            // gives null.
            if ((width != 0L) && (height != 0L)) {
                // dateModified is multiplied by 1000 before it is stored, so 1700 becomes 1700000.
                return Record(id, mimeType, data, dateModified * 1000, base, size, title, caption)
            }
        }
        return null
    }

    /**
     * Copies filePath into the DCIM-based directory under its own file name, inserts a row
     * describing the copy and starts a scan. It returns true on every path that does not throw.
     */
    fun registerMediaFile(context: Context, filePath: String): Boolean {
        val cr: ContentResolver = context.contentResolver
        val dir = File(FileUtil.getDcimPath() + Base64KeyDecoder.decrypt2(byteArrayOf(57, -44, -77, -70, -118, 7, -1, 34, 124, 107), 84) + FileUtil.getFileName(filePath))
        // The copy must finish before dir.length() is read below, so the recorded size is the size
        // of the copied file.
        FileUtil.copyFile(filePath, dir.absolutePath)

        // add meta
        val timestamp = System.currentTimeMillis()
        // The same timestamp is written to three columns so they agree with each other.
        val media = ContentValues()
        media.put(Base64KeyDecoder.decrypt2(byteArrayOf(-94, 104, 16, 41, 86, -53, -22, 42, -122, -99, 3, 6, -82, -28, -87), 219), dir.name)
        media.put(Base64KeyDecoder.decrypt2(byteArrayOf(86, -84, 127, 117, 102, 57, -18, -46, 116, 46, -77, 66, 2, -119, -124, 58, -71), 146), dir.name)
        media.put(StringDecoder.decrypt(byteArrayOf(-41, -13, -38, 25, 53, -63, -80, 12), 138), StringDecoder.decrypt(byteArrayOf(10, 23, 9, 26, 36, -66, -61, 81), 251))
        media.put(StringDecoder.decrypt(byteArrayOf(94, -92, -75, -32, -31, 64), 13), timestamp)
        media.put(StringDecoder.decrypt(byteArrayOf(116, 116, -52, -71, 66, 44, -90, -1, -14), 91), timestamp)
        media.put(StringDecoder.decrypt(byteArrayOf(121, 45, 58, 0, 51, -25, -48, -114, 14, 53), 121), timestamp)
        media.put(StringDecoder.decrypt(byteArrayOf(-38, -23, 46, -65, 108, 16, -122), 251), 0)
        media.put(StringDecoder.decrypt(byteArrayOf(-66, 76, -10, -108, 39, 103, -80), 245), dir.absolutePath)
        media.put(Base64KeyDecoder.decrypt2(byteArrayOf(-27, -2, -127, -121, -18, -105, 59, -105, -11, 4, -86, -88, -91), 93), dir.length())
        // Inserts into the same collection that queryMediaItems reads.
        cr.insert(getContentUri(), media)
        // Scans the copied file's path, not the source path, and passes an empty MIME type array.
        MediaScannerConnection.scanFile(context, arrayOf<String>(dir.path), arrayOf<String>(), ScanListener)
        return true
    }

    /**
     * Column order does not matter to readMediaItem, because it looks each column up by name.
     */
    fun getProjection(): Array<String> {
        val proj = ArrayList<String>()
        proj.add(Base64KeyDecoder.decrypt2(byteArrayOf(-122, 79, 57, -73, -74, -84, -84, -97, -115, -64, -58, -38, 45, -76, -51, 108, -78, -41, 103, 103, 69, 22, -4, 57, 8, -49, -88, -83), 244))
        proj.add(Base64KeyDecoder.decrypt2(byteArrayOf(), 5))
        proj.add(StringDecoder.decrypt(byteArrayOf(36, -49, 38, -87, 107, 83, 94, 119, -72), 164))
        proj.add(StringDecoder.decrypt(byteArrayOf(70, 100, -25, -69, 44, -79, -107, 58, -5), 248))
        proj.add(StringDecoder.decrypt(byteArrayOf(-54, -26, 6, 22, 26, 99, 89, -58, -33), 240))
        proj.add(StringDecoder.decrypt(byteArrayOf(77, 66, -97, 109, 13, 120, 15, 97, -15, 34), 199))
        proj.add(Base64KeyDecoder.decrypt2(byteArrayOf(), 75))
        proj.add(StringDecoder.decrypt(byteArrayOf(-81, 95, 81, 86, -92, -27, 5, -107), 181))
        proj.add(StringDecoder.decrypt(byteArrayOf(-13, -20, -60, -63, 12, -20, -80, -102, -70, 56), 49))
        proj.add(Base64KeyDecoder.decrypt2(byteArrayOf(), 52))
        proj.add(StringDecoder.decrypt(byteArrayOf(), 205))
        proj.add(StringDecoder.decrypt(byteArrayOf(), 177))
        return proj.toTypedArray()
    }

    fun getContentUri(): Uri {
        var uri: Uri
        // On Android 10 (Q) and later, the collection is selected by a volume name; earlier
        // versions use EXTERNAL_CONTENT_URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Images.Media.getContentUri(Base64KeyDecoder.decrypt2(byteArrayOf(109, 12), 36))
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        return uri
    }

}
