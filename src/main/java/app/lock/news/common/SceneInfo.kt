package app.lock.news.common

import app.ui.toast.ToastUtils

/** Messages of the lock screens' ad dialogs. */
object SceneInfo {
    /** Shows [message] as a toast, from any thread. */
    @JvmStatic
    fun showMessage(message: String) = ToastUtils.showOnMainThread(message)
}
