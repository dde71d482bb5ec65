/*
 * Publishes the current time as one shared Calendar plus three texts formatted with the
 * DateFormats patterns, and refreshes them whenever a received broadcast carries either of two
 * matching actions. Construction runs refreshTexts once and then start, so observers have values
 * before the first broadcast arrives. start and stop share the registered flag, so the receiver is
 * registered and unregistered at most once per switch. Every refresh changes the same Calendar
 * instance rather than creating a new one.
 */
package app.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import app.livedata.GoldLiveData
import app.util.codec.StringDecoder
import app.base.component.BaseComponent
import app.core.log.Logs
import app.core.AdConfigHolder
import app.util.codec.StringDecoder as StringDecryptor

class DateTimeMonitor : BaseComponent(), AdConfigHolder {

    val log = Logs.forTag(StringDecoder.decode(byteArrayOf(), 184))

    val formats = DateFormats()
    val timeText = GoldLiveData<CharSequence>()
    val dateText = GoldLiveData<CharSequence>()
    val dayText = GoldLiveData<CharSequence>()
    val calendarLive = GoldLiveData<Calendar>()

    /**
     * The instance is created and published on the first getCalendar call, which happens inside
     * the first refreshTexts from init.
     */
    private val calendar: Lazy<Calendar> = lazy {
        Calendar.getInstance().also {
            calendarLive.publish(it)
        }
    }

    val registered = AtomicBoolean(false)

    val tickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (StringDecoder.decode(byteArrayOf(), 73) == intent.action || StringDecoder.decode(byteArrayOf(), 175) == intent.action) {
                refreshTexts()
            }
        }
    }

    init {
        refreshTexts()
        start()
    }

    fun refreshTexts() {
        // Resetting the single Calendar to now before formatting makes all three texts describe
        // the same instant.
        getCalendar().timeInMillis = System.currentTimeMillis()
        calendarLive.update(getCalendar())
        timeText.update(DateFormat.format(formats.timeFormat, getCalendar()))
        dateText.update(DateFormat.format(formats.dateFormat, getCalendar()))
        dayText.update(DateFormat.format(formats.dayFormat, getCalendar()))
    }

    override fun start() {
        // Only the call that flips the flag from false to true registers the receiver; repeated
        // start calls do nothing until stop resets the flag.
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter()
            filter.addAction(StringDecryptor.decrypt(byteArrayOf(), 181))
            filter.addAction(StringDecoder.decode(byteArrayOf(), 191))

            appContext().registerReceiver(tickReceiver, filter)
            log.info(StringDecryptor.decrypt(byteArrayOf(), 19))
        }
    }

    override fun stop() {
        // This unregisters only after a matching start, because Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        if (registered.compareAndSet(true, false)) {
            appContext().unregisterReceiver(tickReceiver)
            log.info(StringDecryptor.decrypt(byteArrayOf(), 219))
        }
    }

    fun getCalendar(): Calendar = calendar.value

    /**
     * The patterns are mutable, and refreshTexts reads them on each run, so a changed pattern
     * shows up at the next refresh.
     */
    class DateFormats {
        var timeFormat = StringDecryptor.decrypt(byteArrayOf(), 146)
        var dateFormat = StringDecoder.decode(byteArrayOf(), 204)
        var dayFormat = StringDecryptor.decrypt(byteArrayOf(), 33)
    }
}
