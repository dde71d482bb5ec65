package app.scenes.cooldown

import android.view.View
import androidx.lifecycle.Observer

class LoadingObserver(private val fragment: CoolDownFragment) : Observer<Boolean> {

    override fun onChanged(loading: Boolean) {
        if (loading) {
            fragment.bindingOf().tipLayout.statusText.visibility = View.VISIBLE
        } else {
            // hide the whole tip area once its status text has been shown
            if (fragment.bindingOf().tipLayout.statusText.visibility == View.VISIBLE) {
                fragment.bindingOf().tipLayout.root.visibility = View.INVISIBLE
            } else {
                return
            }
        }
    }

}
