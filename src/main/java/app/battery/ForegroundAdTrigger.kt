/*
 * Shows an open-ad dialog when the user comes back to the app after being away long enough, driven
 * by activity lifecycle callbacks. onActivityStopped records when the app left the foreground, and
 * onActivityResumed checks the elapsed time against that record before opening the dialog. The ad
 * shows only on screens that are both FragmentActivity and AdScreen. Dialog results go to
 * AdStatusConsumer, which reports cancelled or failed displays to EventDispatcher. The shared
 * INSTANCE keeps the flag and timestamp between callbacks, so it is meant to be registered once
 * with the Application.
 */
package app.battery

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ad.dialog.open.OpenAdDialog
import ad.screen.AdScreen
import app.analytics.throttle.EventDispatcher
import app.crash.report.LogHelper
import app.crash.report.ProcessUtils
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.util.codec.StringDecoder

class ForegroundAdTrigger : Application.ActivityLifecycleCallbacks {

    /**
     * Set only when a stop leaves the app out of the foreground, and cleared on every resume, so
     * each absence triggers at most one check.
     */
    private var wasInBackground = false
    private var lastBackgroundTime = 0L

    companion object {
        val INSTANCE by lazy { ForegroundAdTrigger() }

        init {
            StringDecoder.decode(byteArrayOf(), 220)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        LogHelper.logError(
            StringDecoder.decode(byteArrayOf(), 201),
            TextDecoder.decode(byteArrayOf(), 51) + wasInBackground +
                StringDecoder.decode(byteArrayOf(), 138) +
                (System.currentTimeMillis() - lastBackgroundTime)
        )
        // Show the ad only after the app stayed in the background for more than 20 seconds
        if (wasInBackground && (System.currentTimeMillis() - lastBackgroundTime > 20_000)) {
            // supportFragmentManager needs a FragmentActivity, and AdScreen marks the screens
            // allowed to host the ad.
            if (activity is FragmentActivity && activity is AdScreen) {
                showAdDialog(activity)
            }
        }
        // Cleared even when no ad was shown, so a return after 5 seconds still resets the state
        // for the next absence.
        wasInBackground = false
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // While already flagged, later stops leave the first background timestamp unchanged.
        if (!wasInBackground) {
            wasInBackground = !ProcessUtils.isAppInForeground()
            lastBackgroundTime = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    fun showAdDialog(activity: FragmentActivity) {
        LogHelper.logError(StringDecoder.decode(byteArrayOf(), 186), StringDecoder.decode(byteArrayOf(), 211))
        val dialogType = TextDecoder.decode(byteArrayOf(), 236)
        val dialog = OpenAdDialog.Builder.create(
            dialogType = dialogType,
            eventReporter = AdStatusConsumer
        )
        val fragmentManager = activity.supportFragmentManager
        val builder = StringBuilder()
        val bytes = byteArrayOf()
        // Inline-encoded tag: each byte is XOR-chained with its predecessor
        var index = bytes.size - 1
        // Walks from the last byte down, so each byte is XORed with its predecessor's
        // still-unchanged value; byte 0 gets a fixed XOR afterwards.
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 23).toByte()
        // The tag is the decoded text, then '#', then dialogType; subscribe() starts the dialog's
        // result stream.
        dialog.showForResult(
            fragmentManager,
            builder.append(String(bytes, Charsets.UTF_8)).append('#').append(dialogType).toString()
        ).subscribe()
    }

    object AdStatusConsumer : ValueConsumer<Any?> {
        override fun accept(value: Any?) {
            // The cast accepts null; null and any other status reach the else branch and are only
            // logged.
            val status = value as AdStatus?
            LogHelper.logError(TextDecoder.decode(byteArrayOf(), 96), TextDecoder.decode(byteArrayOf(), 122) + status)
            when (status) {
                AdStatus.SHOW_CANCEL -> EventDispatcher.onEventDropped(TextDecoder.decode(byteArrayOf(), 239))
                AdStatus.SHOW_FAILED -> EventDispatcher.onEventDropped(StringDecoder.decode(byteArrayOf(), 56))
                else -> {}
            }
        }
    }
}
