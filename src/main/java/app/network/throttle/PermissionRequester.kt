/*
 * Runs a permission flow: a welcome dialog step, then runtime permission requests through
 * PermissionHelper, with callers receiving outcomes through ValueConsumer callbacks. The public
 * requestPermissions can exit early, or it splits the list so that one matching entry is requested
 * by itself before the rest. The private overload then requests the remaining entries, records the
 * outcome in PrefsStore and reports an event through EventDispatcher. showPermissionDialog runs
 * its own sequence, where a declined welcome dialog leads to a confirmation dialog whose result
 * goes to PermissionRetryAction.
 */
package app.network.throttle

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.analytics.throttle.EventDispatcher
import app.analytics.throttle.AppProxy
import app.core.log.Logs
import app.settings.prefs.PrefsStore
import app.permissions.request.PermissionHelper
import app.permissions.request.requestAsync
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as StringVault
import app.util.codec.StringDecoder as StringCodec
import app.welcome.dialog.WelcomeConfirmDialog
import app.welcome.dialog.WelcomeDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.welcome.dialog.newInstance

/**
 * Manages permission request flow with user welcome dialog.
 */
object PermissionRequester {
    @JvmField
    var retryCount = 0

    init {
        StringCodec.decode(byteArrayOf(), 60)
    }

    /** The start's logger (the code calls it the requester's instance). */
    fun getInstance(): Logs.Tagged = getLogger()

    /**
     * A new tagged logger is built on every call; getInstance only delegates here.
     */
    fun getLogger(): Logs.Tagged {
        return Logs.withTag(StringCodec.decode(byteArrayOf(), 154))
    }

    /**
     * A RESULT_OK from the welcome dialog reports true at once; any other result code opens the
     * confirmation dialog instead of reporting false.
     */
    fun showPermissionDialog(activity: FragmentActivity, onResult: ValueConsumer<Boolean>) {
        val dialog = WelcomeDialog.newInstance()
        dialog.showForResult(activity.supportFragmentManager, StringCodec.decode(byteArrayOf(), 156))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { result ->
                if (result == Activity.RESULT_OK) {
                    onResult.accept(true)
                } else {
                    val declineDialog = WelcomeConfirmDialog.newInstance()
                    declineDialog.showForResult(activity.supportFragmentManager, StringVault.reveal(byteArrayOf(), 61))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = PermissionRetryAction(onResult, activity))
                }
            })
    }

    fun requestPermissions(activity: FragmentActivity, permissions: Array<String>, onDeclined: ValueConsumer<Boolean>, onResult: ValueConsumer<Boolean>) {
        val logger = getLogger()
        logger.log(StringVault.reveal(byteArrayOf(), 176))

        // An empty array reports true without logging an event, touching prefs or creating a
        // helper.
        if (permissions.isEmpty()) {
            onResult.accept(true)
            return
        }

        // Both conditions must hold to skip the request: tracking must be allowed and the stored
        // flag must read true, where a missing key counts as false.
        if (AppProxy.isTrackingAllowed && PrefsStore.getBoolean(StringCodec.decode(byteArrayOf(), 8), false)) {
            EventDispatcher.onEventDropped(StringCodec.decode(byteArrayOf(), 80))
            onResult.accept(true)
            return
        }

        val requestHelper = PermissionHelper(activity)

        // The permission matching this entry is requested on its own before the others
        val filtered = mutableListOf<String>()
        // Set when any entry equals the decoded string; that entry is left out of filtered. For
        // example, [A, X] with X matching gives filtered [A] and hasDangerous true.
        var hasDangerous = false
        for (perm in permissions) {
            val isCritical = perm != StringCodec.decode(byteArrayOf(), 44)
            if (!isCritical) hasDangerous = true
            if (!isCritical) continue
            filtered.add(perm)
        }

        EventDispatcher.onEventDropped(StringVault.reveal(byteArrayOf(), 248))

        // With no matching entry, onDeclined gets false and filtered holds every input permission.
        if (!hasDangerous) {
            onDeclined.accept(false)
            requestPermissions(requestHelper, filtered.toTypedArray(), onResult)
            return
        }

        // Completion and error both lead to the same next step with onDeclined true, so the
        // remaining permissions are requested whatever happens to the single request;
        // onErrorComplete keeps the error from reaching subscribe, which has no error handler.
        requestHelper.requestAsync(StringCodec.decode(byteArrayOf(), 66))
            .doOnComplete {
                onDeclined.accept(true)
                requestPermissions(requestHelper, filtered.toTypedArray(), onResult)
            }
            .doOnError {
                onDeclined.accept(true)
                requestPermissions(requestHelper, filtered.toTypedArray(), onResult)
            }
            .onErrorComplete()
            .subscribe()
    }

    private fun requestPermissions(helper: PermissionHelper, permissions: Array<String>, onResult: ValueConsumer<Boolean>) {
        // Empty when the input held only the matching entry; this is treated as success, storing
        // true and reporting true.
        if (permissions.isEmpty()) {
            EventDispatcher.onEventDropped(StringVault.reveal(byteArrayOf(), 209))
            PrefsStore.putBoolean(StringVault.reveal(byteArrayOf(), 89), true)
            onResult.accept(true)
            return
        }

        // Each emission forwards its granted value, while an error stores false and reports false.
        helper.requestAsync(*permissions)
            .subscribeBy(
                onNext = { granted ->
                    EventDispatcher.onEventDropped(StringCodec.decode(byteArrayOf(), 52))
                    PrefsStore.putBoolean(StringCodec.decode(byteArrayOf(), 68), true)
                    onResult.accept(granted)
                },
                onError = {
                    EventDispatcher.onEventDropped(StringCodec.decode(byteArrayOf(), 244))
                    PrefsStore.putBoolean(StringVault.reveal(byteArrayOf(), 12), false)
                    onResult.accept(false)
                }
            )
    }
}
