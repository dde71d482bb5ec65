/*
 * Shows a short toast centred on screen, using a custom black TextView layout, either on the
 * calling thread or posted to the main looper.
 */
package app.ui.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.R
import app.ui.context.appContext

object ToastUtils {
    /**
     * Created on first use and bound to the main looper, so posted toasts run on the UI thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    fun showOnMainThread(message: CharSequence?) {
        // Use this from background threads, since show and showToast build the toast on the
        // calling thread.
        mainHandler.post { showToast(message) }
    }

    fun show(message: CharSequence?) = showToast(message)

    fun showToast(message: CharSequence?) {
        // A null message shows nothing.
        if (null == message) {
            return
        }
        val toast = Toast(appContext)
        val toastView: TextView =
            LayoutInflater.from(appContext).inflate(R.layout.base_black_toast, null) as TextView
        toastView.text = message
        toast.view = toastView
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

}
