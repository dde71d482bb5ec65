/*
 * Shared base for data-binding dialogs: inflateBinding makes the dialog non-cancelable, installs a
 * BackKeyListener and stores the subclass's binding, onStart dims what lies behind, and show
 * displays the dialog only when the gauge has quota left and AdScheduler reports a loaded ad.
 * Three members forward a result code to setResult.
 */
package app.ad.countdown.dialog

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.award.model.GaugeController
import app.ad.countdown.schedule.AdScheduler
import app.ad.countdown.schedule.total
import app.ad.countdown.schedule.used
import app.base.ui.core.dialog.BaseDialogFragment
import app.common.ui.popup.PopupConfigurer

/** Base dialog fragment with data-binding support. */
abstract class BaseBindingDialogFragment<T : ViewDataBinding> : BaseDialogFragment() {

    /**
     * Assigned only in inflateBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    override fun getTheme(): Int = PopupConfigurer.theme()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        binding = createBinding(inflater, container)
        return binding
    }

    override fun getDialogStyle(): Int = PopupConfigurer.style()

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(0x00000000)

    abstract override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val win = dialog?.window
        val params = win?.attributes
        // The dim of 0.8 takes effect only because the edited attributes are assigned back to the
        // window.
        params?.dimAmount = 0.8f
        win?.attributes = params
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The result setter under the names the dialogs call it. */
    fun dispatchResult(code: Int) = setResult(code)

    fun finishWithResult(code: Int) = setResult(code)

    /**
     * Every assignment, even of the same value, forwards the code to setResult; the initial 0 is
     * never reported.
     */
    var target: Int = 0
        set(value) {
            field = value
            setResult(value)
        }

    /** Shows the dialog for its result code (the reward dialogs' requester, [AdLoader], asks so). */
    fun requestAd(manager: FragmentManager, tag: String?): io.reactivex.rxjava3.core.Observable<Int> =
        showForResult(manager, tag)

    override fun show(manager: FragmentManager, tag: String?) {
        val controller = GaugeController.getInstance()
        controller.ensureState()
        val state = controller.state
        // Remaining quota is total minus used: with total 5 and used 5 it is 0, so the call
        // returns without showing and without telling the caller.
        if (state.total - state.used > 0f && AdScheduler.isLoaded) {
            super.show(manager, tag)
        }
    }
}
