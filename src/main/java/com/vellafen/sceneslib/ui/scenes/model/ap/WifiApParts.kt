package com.vellafen.sceneslib.ui.scenes.model.ap

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.functions.Predicate
import kotlin.coroutines.Continuation

// The observers under the names the screen gives them: the write-settings grant resumes its step, the
// rows go to the list.
typealias EventObserver = app.ui.scene.dialog.WriteSettingsObserver<Any?>
typealias ListObserver = app.ui.scene.dialog.EventObserver<Any?>

/** The write-settings request's answer that goes on: its positive button. */
object DialogResultFilter : Predicate<Int> {
    override fun test(code: Int): Boolean = code == DialogInterface.BUTTON_POSITIVE
}

/** Resumes the screen's first step once the write-settings request is answered yes. */
class DialogResultCallback(private val continuation: Continuation<Boolean>) : (Int) -> Unit {
    override fun invoke(code: Int) {
        continuation.resumeWith(Result.success(true))
    }
}

/** Shows the header's status while the runner's result is loading; hides the header once it was shown. */
class ApStateObserver(private val fragment: WifiApFragment) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        val header = fragment.mBinding.headerBinding
        if (loading) {
            header.statusText.visibility = View.VISIBLE
        } else if (header.statusText.visibility == View.VISIBLE) {
            header.root.visibility = View.INVISIBLE
        }
    }
}
