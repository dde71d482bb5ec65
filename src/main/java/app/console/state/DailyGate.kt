package app.console.state

import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Tells the first time of a day apart (the feed page's reports send a day's first showing under its own event). */
object DailyGate {
    private const val KEY_DAY = "daily_gate_day"

    /** True the first time it is asked on a day; the day is then kept. */
    @JvmStatic
    @Synchronized
    fun isFirstOpenToday(): Boolean {
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        val kv = MMKV.defaultMMKV()
        if (kv.getString(KEY_DAY, null) == today) return false
        kv.putString(KEY_DAY, today).apply()
        return true
    }
}
