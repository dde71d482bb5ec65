/*
 * Small file helpers: take the name part of a path, locate the shared DCIM folder, and copy one
 * readable regular file to another path byte for byte, returning false instead of throwing on
 * failure.
 */
package app.prefs

import android.os.Environment
import android.util.Log
import app.util.codec.StringDecoder as Base64KeyDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtil {

    @JvmStatic
    fun getFileName(pathandname: String): String {
        // Uses the later of the last '/' or '\\'; with neither, start is -1 and the whole string
        // comes back, e.g. "a/b\\c.txt" gives "c.txt".
        val start = maxOf(pathandname.lastIndexOf('/'), pathandname.lastIndexOf('\\'))
        return pathandname.substring(start + 1)
    }

    @JvmStatic
    fun getDcimPath(): String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath

    @JvmStatic
    fun copyFile(sourcePath: String, destPath: String): Boolean {
        return try {
            val sourceFile = File(sourcePath)
            // Missing, non-regular or unreadable sources are rejected before any stream opens, so
            // no destination file gets created for them.
            if (!sourceFile.exists() || !sourceFile.isFile || !sourceFile.canRead()) return false

            FileInputStream(sourcePath).use { fis ->
                FileOutputStream(destPath).use { fos ->
                    val buffer = ByteArray(1024)
                    var n: Int
                    while (fis.read(buffer).also { n = it } != -1) {
                        fos.write(buffer, 0, n)
                    }
                    fos.flush()
                }
            }
            true
        } catch (e: Exception) {
            // Any failure, including one partway through the copy, is logged with the exception
            // message and reported as false.
            Log.d(
                Base64KeyDecoder.decrypt2(byteArrayOf(), 68),
                Base64KeyDecoder.decrypt2(byteArrayOf(), 18) + e.message
            )
            false
        }
    }
}
