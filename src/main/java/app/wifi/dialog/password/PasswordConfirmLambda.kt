/*
 * Confirm click handler for the password dialog: it reads the selected network and the typed
 * password, opens ConnectingDialogFragment with them and passes its result to NetworkStateHandler.
 */
package app.wifi.dialog.password

import android.view.View
import app.util.codec.StringDecoder
import app.analytics.throttle.EventDispatcher
import app.ui.toast.ToastUtils
import com.vellafen.sceneslib.manager.network.NetworkState
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.wifi.connecting.ConnectingDialogFragment

class PasswordConfirmLambda(val fragment: WifiPasswordDialog) : Function1<View, Unit> {

    override fun invoke(it: View) {
        EventDispatcher.onEventDropped(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 46))

        val connItem = fragment.selectedItem.get()
        val password = fragment.binding.passwordInput.text.toString()
        // With no selected network, a toast is shown and the dialog closes; allowing state loss
        // stops the dismiss from throwing if state was already saved.
        if (connItem == null) {
            ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 82))
            fragment.dismissAllowingStateLoss()
            return
        }

        // If the connecting dialog completes with no value, UNKNOWN's ordinal is emitted, so the
        // handler still receives a state.
        ConnectingDialogFragment.newInstance(connItem, password)
            .showForResult(fragment.parentFragmentManager, StringDecoder.decode(byteArrayOf(), 79))
            .defaultIfEmpty(NetworkState.UNKNOWN.ordinal)
            .subscribeBy(onNext = NetworkStateHandler(this))

    }
}
