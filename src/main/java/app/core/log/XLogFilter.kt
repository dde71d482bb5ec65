package app.core.log

import java.io.File
import java.io.FileFilter

/** Picks the log files a file sink (Mars xlog) writes: `*.xlog`. */
object XLogFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".xlog")
}
