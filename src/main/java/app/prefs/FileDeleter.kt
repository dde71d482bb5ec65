/*
 * Deletes a path or File, clearing each directory depth-first before deleting the directory
 * itself; string paths go through toFile, so a null or empty path makes delete return false.
 */
package app.prefs

import java.io.File

object FileDeleter {
    fun delete(path: String?): Boolean = delete(toFile(path))

    fun toFile(path: String?): File? =
        if (path != null && path.isNotEmpty()) File(path) else null

    fun delete(file: File?): Boolean = when {
        file == null -> false
        file.isDirectory -> deleteRecursive(file)
        // A path that exists but is neither a regular file nor a directory gives false, while a
        // missing path counts as already deleted.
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
                // The first child that fails stops the walk, so the directory and any remaining
                // children stay in place.
                if (!ok) return false
            }
        }
        return dir.delete()
    }
}
