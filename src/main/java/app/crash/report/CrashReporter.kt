/*
 * Installs a process-wide uncaught-exception handler. On a crash it writes device details and the
 * stack trace to a timestamped file, reports the exception through Logs, and passes it to the
 * handler that was installed before. It then kills the process. A crash is only recorded if
 * install has run beforehand. The crash file goes to the app's external files directory when the
 * external storage state matches a decoded value or storage is not removable; otherwise it goes to
 * internal filesDir.
 */
package app.crash.report
import app.util.codec.StringDecoder as StringObfuscator

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.crash.report.LogHelper.logError
import app.di.AppGraph
import app.core.log.Logs
import app.util.codec.StringDecoder as Base64KeyDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashReporter {

    /**
     * Only install sets this, and nothing resets it, so the handler stays installed for the life
     * of the process.
     */
    @JvmField
    var enabled = false
    @JvmField
    var previousHandler: Thread.UncaughtExceptionHandler? = null

    /** Makes [ExceptionHandler] the default handler once, keeping the one it replaces in [previousHandler]. */
    @JvmStatic
    fun install() {
        // Without this guard, a second call would store ExceptionHandler as its own previous
        // handler, and every crash would then recurse into itself.
        if (enabled) return
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(ExceptionHandler)
        enabled = true
    }

    object ExceptionHandler : Thread.UncaughtExceptionHandler {
        /**
         * The crash file is written first, so a failure while reporting or in the previous handler
         * cannot stop it from being saved. The inner try swallows reporting errors so the previous
         * handler still runs.
         */
        override fun uncaughtException(thread: Thread, exception: Throwable) {
            try {
                writeCrashLog(thread, exception)
                try {
                    Logs.trackException(exception, Base64KeyDecoder.decode(byteArrayOf() , (3)))
                }catch (e:Exception){
                }
                previousHandler?.uncaughtException(thread, exception)
            } catch (throwable: Exception) {
                throwable.printStackTrace()
            }
            // The process is killed whether or not the previous handler returned. System.exit and
            // the throw only run if killProcess returns.
            Process.killProcess(Process.myPid())
            System.exit(1)
            throw RuntimeException(StringObfuscator(byteArrayOf(),59))
        }
    }

    /**
     * Returns true if the file was written, or false if opening or writing threw. The exception
     * handler ignores this result.
     */
    private fun writeCrashLog(t: Thread, e: Throwable): Boolean {
        var bw: BufferedWriter? = null
        var pw: PrintWriter? = null
        // Direktori untuk menyimpan crash
        val crashDir: File =
            if (StringObfuscator(byteArrayOf(),180) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                File(AppGraph.baseAppComponent.application().getExternalFilesDir(""), Base64KeyDecoder.decode(byteArrayOf() , (146)))
            } else {
                File(AppGraph.baseAppComponent.application().filesDir, StringObfuscator(byteArrayOf(),102))
            }
        // Creating the directory first keeps FileWriter from failing on a missing parent path.
        if (!crashDir.exists()) crashDir.mkdirs()

        // Membuat nama file berdasarkan format waktu
        val fileName = Base64KeyDecoder.decode(
            byteArrayOf() , (101)) +
                SimpleDateFormat(Base64KeyDecoder.decode(
                    byteArrayOf() , (184)),
                Locale.getDefault())
                    .format(Date())+
                Base64KeyDecoder.decode(
                    byteArrayOf() , (216))
        // The name is a decoded prefix, then the current time in a decoded pattern, then a decoded
        // suffix. If two crashes produce the same name, the append flag below adds to the existing
        // file instead of replacing it.
        val crashReportFile = File(crashDir, fileName)

        // Menulis log crash ke file
        logError(Base64KeyDecoder.decode(
            byteArrayOf() , (151)), StringObfuscator(byteArrayOf(),237) + crashReportFile)
        try {
            // The second argument, true, opens the file in append mode.
            bw = BufferedWriter(FileWriter(crashReportFile, true))
            pw = PrintWriter(bw)

            // Menulis detail device dan crash
            pw.print(getDeviceInfo())
            e.printStackTrace(pw)
            pw.write(Base64KeyDecoder.decode(
                byteArrayOf() , (11)))
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        } finally {
            bw?.close()
            pw?.close()
        }
        return true
    }

    /**
     * Builds the header that precedes each stack trace. It holds the model, manufacturer, Android
     * release, SDK level, versionCode, versionName and the current time, each preceded by decoded
     * label text.
     */
    fun getDeviceInfo(): String {
        val packageInfo =
            AppGraph.baseAppComponent.application().packageManager.getPackageInfo(
                AppGraph.baseAppComponent.application().packageName, PackageManager.GET_ACTIVITIES
            )
        // 408 is only the builder's starting capacity, and the string grows past it if needed.
        return buildString(408) {
            append(Base64KeyDecoder.decode(
                byteArrayOf() , (27)))
            append(Build.MODEL)
            append(Base64KeyDecoder.decode(
                byteArrayOf() , (240)))
            append(StringObfuscator(byteArrayOf(),102))
            append(Build.MANUFACTURER)
            append(StringObfuscator(byteArrayOf(),138))
            append(StringObfuscator(byteArrayOf(),25))
            append(Build.VERSION.RELEASE)
            append(StringObfuscator(byteArrayOf(),51))
            append(Build.VERSION.SDK_INT)
            append(Base64KeyDecoder.decode(
                byteArrayOf() , (13)))
            append(StringObfuscator(byteArrayOf(),208))
            append(packageInfo.versionCode)
            append(Base64KeyDecoder.decode(
                byteArrayOf() , (83)))
            append(StringObfuscator(byteArrayOf(),14))
            append(packageInfo.versionName)
            append(Base64KeyDecoder.decode(
                byteArrayOf() , (135)))
            append(Base64KeyDecoder.decode(
                byteArrayOf() , (218)))
            append(SimpleDateFormat(Base64KeyDecoder.decode(
                byteArrayOf() , (107)),
                Locale.getDefault()).format(Date()))
            append(StringObfuscator(byteArrayOf(-94,-88),168))
        }
    }

    init {
        Base64KeyDecoder.decode(
            byteArrayOf() , (120))
    }

}
