/*
 * Runs as a WorkManager worker that reports an event through EventDispatcher and raises a counter
 * in RecordStore at most once per daily window, then schedules its own next run through
 * WorkScheduler. startWork hands a coroutine on the IO dispatcher to CallbackToFutureAdapter. The
 * coroutine reads the record and checks whether the 01:00:01 boundary after the record's timestamp
 * has passed. It completes the future with success and only then works out the delay to the next
 * 01:00:01. The two companion keys are built once, when the companion loads, and serve as the log
 * tag and the record key.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.analytics.throttle.EventDispatcher
import app.alive.schedule.WorkScheduler
import app.core.log.Logs
import com.core.lib.common.record.store.RecordStore
import com.google.common.util.concurrent.ListenableFuture
import app.util.codec.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.codec.StringDecoder as TextDecoder
import kotlinx.coroutines.Dispatchers
import java.util.Calendar

class AppAliveWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    companion object {
        @JvmField
        val tagKey: String = byteArrayOf().let { bytes ->
            // undo the chained xor, last byte first
            for (i in bytes.size - 1 downTo 1) {
                // Going from the end means each byte is xored with its predecessor before that
                // predecessor is itself restored.
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // The first byte has no predecessor, so it is xored with a fixed seed instead, and the
            // guard keeps an empty array from failing.
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 1).toByte()
            String(bytes, Charsets.UTF_8)
        }

        @JvmField
        val recordKey: String = byteArrayOf().let { bytes ->
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // Same scheme as tagKey, with a different seed for the first byte.
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 146).toByte()
            String(bytes, Charsets.UTF_8)
        }

        /**
         * A getter, so Logs.logger is called again on every use rather than cached.
         */
        private val logger get() = Logs.logger(tagKey)
    }

    override fun startWork(): ListenableFuture<Result> {
        // WorkManager waits on this future, which resolves only when the coroutine calls
        // completer.set.
        return CallbackToFutureAdapter.getFuture(object : CallbackToFutureAdapter.Resolver<Result> {
            override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
                // GlobalScope is not bound to the worker, so the coroutine goes on after the
                // future resolves and can reschedule after success is reported.
                GlobalScope.launch(Dispatchers.IO) {
                    logger.info(TextDecoder.decode(byteArrayOf(), 135))
                    // 一天返回一次
                    val record = RecordStore.getRecord(recordKey)
                    val now = Calendar.getInstance()
                    // A missing record or a zero count counts as a first run, so the event is
                    // reported at once and the count starts at 1.
                    if (record == null || record.count == 0) {
                        logger.info(TextDecoder.decode(byteArrayOf(), 41) + record?.count + ")")
                        EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 56))
                        RecordStore.saveRecord(recordKey, 1)
                    } else {
                        val last = Calendar.getInstance().apply { timeInMillis = record.timestamp }
                        // For example, a record stamped 15:00 on day D gives next = D+1 at
                        // 01:00:01.000, so a run at 00:30 on D+1 only logs a warning.
                        val next = Calendar.getInstance().apply {
                            timeInMillis = record.timestamp
                            add(Calendar.DAY_OF_MONTH, 1)
                            set(Calendar.HOUR_OF_DAY, 1)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 1)
                            set(Calendar.MILLISECOND, 0)
                        }
                        logger.debug("" + WorkScheduler.formatCalendar(last) + TextDecoder.decode(byteArrayOf(), 212) + WorkScheduler.formatCalendar(next) + StringDecoder.decode(byteArrayOf(), 163) + WorkScheduler.formatCalendar(now))
                        // The check is strict, so a run at exactly the boundary does not count.
                        if (now.after(next)) {
                            logger.info(TextDecoder.decode(byteArrayOf(), 94) + record.count + StringDecoder.decode(byteArrayOf(), 165) + (record.count + 1) + ")")
                            EventDispatcher.onEventDropped(TextDecoder.decode(byteArrayOf(), 115))
                            RecordStore.saveRecord(recordKey, record.count + 1)
                        } else {
                            logger.warn(StringDecoder.decode(byteArrayOf(), 176) + record.count + ")")
                        }
                    }
                    // Success is reported whether or not the event fired in this run.
                    completer.set(Result.success())

                    // The six-argument set leaves MILLISECOND unchanged, so the target is today's
                    // 01:00:01 plus the current milliseconds, moved to tomorrow.
                    val nextDelivery = Calendar.getInstance().apply {
                        set(
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DATE),
                            1,
                            0,
                            1
                        )
                        add(Calendar.DAY_OF_MONTH, 1)
                    }
                    // Measured against the clock at this point, so the time spent above is not
                    // counted in the delay.
                    val afterMillis = nextDelivery.timeInMillis - System.currentTimeMillis()
                    // Shows the delay as hours:minutes:seconds, taking remainders by subtraction;
                    // 5,400,000 ms prints as 1:30:0.
                    logger.info(TextDecoder.decode(byteArrayOf(), 47) + WorkScheduler.formatCalendar(nextDelivery) + StringDecoder.decode(byteArrayOf(), 15) + "${afterMillis / 1000 / 60 / 60}:${afterMillis / 1000 / 60 - afterMillis / 1000 / 60 / 60 * 60}:${afterMillis / 1000 - afterMillis / 1000 / 60 * 60}" + ")")
                    // Whole seconds are passed, and the sub-second remainder is dropped.
                    WorkScheduler.scheduleAppAlive(afterMillis / 1000)
                }
                // The returned object only labels the future in its debug text.
                return tagKey
            }
        })
    }
}
