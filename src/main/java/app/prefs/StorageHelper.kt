/*
 * Builds paths under the external storage root, classifies paths by case-insensitive substring
 * matches, totals folder sizes, and deletes files or directory trees. getRootDirPath builds on
 * getExternalStoragePath, and both return "" when storage is not in the expected state, so callers
 * must treat "" as no root. The type checks match anywhere in the path, so a directory name alone
 * can make a path match. Deletion goes through toFile, then delete dispatches to deleteRecursive
 * for directories.
 */
package app.prefs

import android.os.Environment
import app.util.codec.StringDecoder as ObfuscationKeys
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as Base64KeyDecoder
import java.io.File

object StorageHelper {

    // Public utility methods
    fun buildAppPath(packageName: String): String {
        // Joins two fixed segments from StringDecoder and the package name, each followed by the
        // separator, and lets SpanUtils.appendSuffix produce the final string.
        val builder = StringBuilder()
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 241)).append(File.separatorChar)
            .append(Base64KeyDecoder.decrypt2(byteArrayOf(), 170)).append(File.separatorChar)
            .append(packageName).append(File.separatorChar)
        return SpanUtils.appendSuffix(byteArrayOf(), 221, builder)
    }

    /**
     * Any external storage state other than the one compared here yields "" instead of a path.
     */
    fun getExternalStoragePath(): String =
        if (Environment.getExternalStorageState() == ObfuscationKeys.decode(byteArrayOf(), 246))
            Environment.getExternalStorageDirectory().absolutePath
        else ""

    fun getRootDirPath(): String {
        val storagePath = getExternalStoragePath()
        // An empty storage path short-circuits to "", so a separator-only root such as "/" is
        // never built.
        return if (storagePath.isNotEmpty()) {
            val builder = SpanUtils.builderOf(storagePath).append(File.separatorChar)
                .append(ObfuscationKeys.decode(byteArrayOf(), 50))
                .append(File.separatorChar)
            SpanUtils.appendTail(byteArrayOf(), 172, builder)
        } else ""
    }

    fun getFolderSize(folder: File): Long {
        // A missing path or a plain file counts as 0, not as its own length.
        if (!folder.exists() || !folder.isDirectory) return 0L
        var size = 0L
        // listFiles can return null, for example when the folder cannot be read, and then the
        // folder adds nothing; sizes add up recursively, so a 10-byte file plus a subfolder
        // holding 5 bytes gives 15.
        folder.listFiles()?.forEach { child ->
            size += if (child.isDirectory) getFolderSize(child) else child.length()
        }
        return size
    }

    fun isMediaPath(path: String): Boolean = path.contains(ObfuscationKeys.decode(byteArrayOf(), 36), ignoreCase = true)

    fun isMediaFile(filePath: String): Boolean =
        filePath.contains(ObfuscationKeys.decode(byteArrayOf(), 68), ignoreCase = true) ||
                filePath.contains(ObfuscationKeys.decode(byteArrayOf(), 170), ignoreCase = true) ||
                filePath.contains(ObfuscationKeys.decode(byteArrayOf(), 26), ignoreCase = true) ||
                filePath.contains(ObfuscationKeys.decode(byteArrayOf(), 195), ignoreCase = true)

    fun isImageFile(filePath: String): Boolean =
        filePath.contains(ObfuscationKeys.decode(byteArrayOf(), 108), ignoreCase = true)

    /**
     * The infix `or` evaluates all four checks before combining them, unlike ||; the result is the
     * same because contains has no side effects.
     */
    fun isAudioFile(filePath: String): Boolean =
        filePath.contains(Base64KeyDecoder.decrypt2(byteArrayOf(), 26), ignoreCase = true) or
                filePath.contains(ObfuscationKeys.decode(byteArrayOf(), 139), ignoreCase = true) or
                filePath.contains(Base64KeyDecoder.decrypt2(byteArrayOf(), 187), ignoreCase = true) or
                filePath.contains(ObfuscationKeys.decode(byteArrayOf(), 67), ignoreCase = true)

    fun isDocumentFile(filePath: String): Boolean =
        filePath.contains(ObfuscationKeys.decode(byteArrayOf(), 203), ignoreCase = true) or
                filePath.contains(Base64KeyDecoder.decrypt2(byteArrayOf(), 69), ignoreCase = true) or
                filePath.contains(Base64KeyDecoder.decrypt2(byteArrayOf(), 166), ignoreCase = true) or
                filePath.contains(ObfuscationKeys.decode(byteArrayOf(), 47), ignoreCase = true) or
                filePath.contains(ObfuscationKeys.decode(byteArrayOf(), 36), ignoreCase = true) or
                filePath.contains(ObfuscationKeys.decode(byteArrayOf(), 140), ignoreCase = true) or
                filePath.contains(ObfuscationKeys.decode(byteArrayOf(), 172), ignoreCase = true) or
                filePath.contains(ObfuscationKeys.decode(byteArrayOf(), 192), ignoreCase = true) or
                filePath.contains(Base64KeyDecoder.decrypt2(byteArrayOf(), 36), ignoreCase = true)

    fun delete(path: String?): Boolean = delete(toFile(path))

    fun delete(file: File?): Boolean = when {
        file == null -> false
        file.isDirectory -> deleteRecursive(file)
        // An existing path that is neither a regular file nor a directory gives false, while a
        // missing path returns true as already gone.
        file.exists() -> file.isFile && file.delete()
        else -> true
    }

    fun deleteRecursive(dir: File): Boolean {
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false

        val children = dir.listFiles()
        if (!children.isNullOrEmpty()) {
            for (f in children) {
                val ok = when {
                    f.isFile -> f.delete()
                    f.isDirectory -> deleteRecursive(f)
                    else -> true
                }
                // Stops at the first child that cannot be removed and returns false, leaving that
                // child, any later ones and the directory itself in place.
                if (!ok) return false
            }
        }
        // Reached only after every listed child is gone, since File.delete fails on a non-empty
        // directory.
        return dir.delete()
    }

    /**
     * Converts String path -> File, nullable (null or empty path => null)
     */
    fun toFile(path: String?): File? =
        if (path != null && path.isNotEmpty()) File(path) else null
}
