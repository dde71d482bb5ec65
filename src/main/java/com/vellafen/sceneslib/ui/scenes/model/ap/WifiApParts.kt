package com.vellafen.sceneslib.ui.scenes.model.ap

import android.view.View
import androidx.lifecycle.Observer

// The observers under the names the screen gives them: the write-settings grant resumes its step, the
// rows go to the list.
typealias EventObserver = app.ui.scene.dialog.WriteSettingsObserver<Any?>
typealias ListObserver = app.ui.scene.dialog.EventObserver<Any?>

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
