/*
 * Forwards ActiveStatus values to a PasswordDialogFragment. AdConfigEntry starts its loading state
 * and ApiResponse ends it. A ToastEvent with a message is logged as an error and shown as a short
 * Toasty info toast built on the application context. Every other value is ignored.
 */
package app.feedback.ui

import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.di.AppGraph
import app.core.log.Logs
import es.dmoral.toasty.R
import es.dmoral.toasty.Toasty
import com.mc.cpyr.lib_common.base.ToastEvent

class ToastObserver<T : ActiveStatus>(private val host: PasswordDialogFragment) : Observer<T> {
    override fun onChanged(item: T) {
        when (item) {
            // These two branches match by equality against single values rather than by type, so
            // other instances fall through to else.
            AdConfigEntry -> host.onLoadingStarted(item)
            ApiResponse -> host.onLoadingFinished()
            is ToastEvent -> {
                // A ToastEvent with a null message produces neither a log line nor a toast.
                item.message?.let {
                    Logs.getInstance(host.javaClass.simpleName).logError(it)
                    val application = AppGraph.baseAppComponent.application()
                    // The last two flags turn on the icon and its tint.
                    Toasty.custom(
                        application,
                        it,
                        AppCompatResources.getDrawable(application, R.drawable.ic_info_outline_white_24dp),
                        ContextCompat.getColor(application, R.color.infoColor),
                        ContextCompat.getColor(application, R.color.defaultTextColor),
                        Toast.LENGTH_SHORT,
                        true,
                        true
                    ).show()
                }
            }
            else -> {}
        }
    }
}
