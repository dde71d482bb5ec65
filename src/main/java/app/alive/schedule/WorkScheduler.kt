/*
 * Enqueues one-time WorkManager requests for several background workers, each under its own unique
 * name with REPLACE, so a new call cancels and supersedes any pending or running request of that
 * name. Every schedule method first honours the shared disabled flag, then builds its request
 * through withNetworkAndBackoff, enqueues it and logs the delay. The alive work takes a different
 * path: scheduleAliveCheck first asks for the current work info and leaves the decision to
 * AliveCheckTask on a background executor. Two Calendar helpers supply small time utilities.
 */
package app.alive.schedule

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import app.analytics.throttle.AppProxy
import app.alive.executor.SchedulerExecutor
import app.di.AppGraph
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import reactive.core.base.schedulers.TaskSchedulers
import app.util.codec.StringDecoder as StringCodec
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object WorkScheduler {
    /**
     * When true, each schedule method returns before touching WorkManager. AliveCheckTask does not
     * read this flag, so a check that is already attached as a listener still enqueues.
     */
    @JvmField
    var disabled: Boolean = false

    private fun getContext(): Context {
        return AppGraph.baseAppComponent.appContext()
    }

    @JvmStatic
    fun secondsUntil(i: Int): Int {
        val secondOfMinute = Calendar.getInstance().get(Calendar.SECOND)
        val absoluteValue = abs(i - secondOfMinute)
        return if (absoluteValue > 0) absoluteValue else i
    }

    @JvmStatic
    fun formatCalendar(calendar: Calendar): String {
        return (calendar.get(Calendar.YEAR).toString() + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" +
                calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" +
                calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND))
    }

    /** [formatCalendar] under the name the weather workers call. */
    @JvmStatic
    fun format(calendar: Calendar): String = formatCalendar(calendar)

    fun scheduleAliveCheck(delayMillis: Long) {
        if (disabled) {
            return
        }
        val workManager = WorkManager.getInstance(getContext())
        // getWorkInfosForUniqueWork returns a future rather than a list. AliveCheckTask reads it
        // only after it completes, and runs on the BACKGROUND scheduler instead of the caller's
        // thread.
        val infoFuture = workManager.getWorkInfosForUniqueWork(AliveStWork.TAG)
        // The existing alive work is inspected before a new one is enqueued
        (infoFuture as ListenableFuture<*>).addListener(AliveCheckTask(infoFuture, delayMillis, workManager), SchedulerExecutor(TaskSchedulers.BACKGROUND))
    }

    fun scheduleOlCfgUpdate(delayMillis: Long) {
        if (disabled) {
            return
        }
        val build = withNetworkAndBackoff(OneTimeWorkRequest.Builder(OlCfgUpdateWork::class.java), delayMillis).build()
        val workManager = WorkManager.getInstance(getContext())
        workManager.enqueueUniqueWork(OlCfgUpdateWork.tagName, ExistingWorkPolicy.REPLACE, build)
        AppProxy.Companion.logger().log(StringCodec.decode(byteArrayOf(), 206) +
                delayMillis + StringCodec.decode(byteArrayOf(), 34))
    }

    /**
     * Adds a connected-network constraint and linear backoff, starting at 15 seconds, to the given
     * builder. The delay argument is applied with TimeUnit.SECONDS, and only when it is positive;
     * zero or a negative value lets the work run as soon as its constraints allow. Callers may
     * still override the constraints afterwards, as AliveCheckTask does.
     */
    fun withNetworkAndBackoff(
        builder: OneTimeWorkRequest.Builder,
        delay: Long
    ): OneTimeWorkRequest.Builder {
        // The network requirement is set on a scratch Constraints object, which is then copied
        // into a new instance for the request.
        val builderBuild = Constraints()
        builderBuild.requiredNetworkType = NetworkType.CONNECTED
        builder.setConstraints(Constraints(builderBuild))
        var builder = builder.setBackoffCriteria(
            BackoffPolicy.LINEAR, 15L, TimeUnit.SECONDS
        )
        if (delay > 0) {
            builder = builder.setInitialDelay(delay, TimeUnit.SECONDS)
        }
        return builder
    }

    fun scheduleAppAlive(delayMillis: Long) {
        if (disabled) {
            return
        }
        val workManager = WorkManager.getInstance(getContext())
        val build =
            withNetworkAndBackoff(OneTimeWorkRequest.Builder(AppAliveWork::class.java), delayMillis).build()
        workManager.enqueueUniqueWork(
            AppAliveWork.tagKey,
            ExistingWorkPolicy.REPLACE,
            build
        )
        AppProxy.Companion.logger().log(Base64KeyDecoder.decrypt(byteArrayOf(), 207) + delayMillis +
                Base64KeyDecoder.decrypt(byteArrayOf(), 45))
    }

    fun scheduleSdkConfigDog(delayMillis: Long) {
        if (disabled) {
            return
        }
        val build = withNetworkAndBackoff(
            OneTimeWorkRequest.Builder(SdkConfigDogWork::class.java),
            delayMillis
        ).build()
        val workManager = WorkManager.getInstance(getContext())
        workManager.enqueueUniqueWork(
            SdkConfigDogWork.logTag,
            ExistingWorkPolicy.REPLACE, build
        )
        AppProxy.Companion.logger().log(StringCodec.decode(byteArrayOf(), 143) +
                delayMillis + Base64KeyDecoder.decrypt(byteArrayOf(), 124))
    }

    fun scheduleSdkConfigUpdate(delayMillis: Long) {
        if (disabled) {
            return
        }
        val build = withNetworkAndBackoff(
            OneTimeWorkRequest.Builder(SdkConfigUpdateWork::class.java),
            delayMillis
        ).build()
        val workManager = WorkManager.getInstance(getContext())
        workManager.enqueueUniqueWork(
            SdkConfigUpdateWork.logTag,
            ExistingWorkPolicy.REPLACE, build
        )
        // This method logs at warning level, while the other schedule methods use plain log.
        AppProxy.Companion.logger().logWarning(StringCodec.decode(byteArrayOf(), 213) +
                delayMillis + Base64KeyDecoder.decrypt(byteArrayOf(), 232))
    }

    fun scheduleSdkMmc(delayMillis: Long) {
        if (disabled) {
            return
        }
        val workManager = WorkManager.getInstance(getContext())
        val build =
            withNetworkAndBackoff(OneTimeWorkRequest.Builder(SdkMMCWork::class.java), delayMillis).build()
        // Unlike the other workers, this unique name comes from a decoded string rather than a
        // constant on the worker class.
        workManager.enqueueUniqueWork(StringCodec.decode(byteArrayOf(), 200), ExistingWorkPolicy.REPLACE, build)
        AppProxy.Companion.logger().log(Base64KeyDecoder.decrypt(byteArrayOf(), 105) +
                delayMillis + StringCodec.decode(byteArrayOf(), 174))
    }
}
