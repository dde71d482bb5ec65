package app.ui.base

/** Shows or hides the activity's [BaseActivity.loadingDialog]. */
fun BaseActivity.setLoadingVisible(visible: Boolean) {
    val dialog = loadingDialog
    if (visible) {
        if (!isFinishing && !dialog.isShowing) dialog.show()
    } else if (dialog.isShowing) {
        dialog.dismiss()
    }
}

/** Same as [setLoadingVisible]. */
fun BaseActivity.showLoading(show: Boolean) = setLoadingVisible(show)

/** Same as [setLoadingVisible]. */
fun BaseActivity.setFlag(show: Boolean) = setLoadingVisible(show)
