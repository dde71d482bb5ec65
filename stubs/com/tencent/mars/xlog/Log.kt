// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Log), whose native file appender can't load
// here: log lines go on to android.util.Log, which writes them at once, so there is no file
// appender to flush or close.
package com.tencent.mars.xlog

object Log {

    @JvmStatic
    fun v(tag: String, msg: String) {
        android.util.Log.v(tag, msg)
    }

    /** Writes out what the appender holds; android.util.Log holds nothing back. */
    @JvmStatic
    fun appenderFlushSync(isSync: Boolean) {}

    /** Closes the log file appender; android.util.Log keeps no file open. */
    @JvmStatic
    fun appenderClose() {}
}
