package app.clean.document.sort

import app.config.model2.ResultHolder
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import androidx.lifecycle.Observer

class VideoFragmentObserver<T>(private val fragment: VideoCleanFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val holder = value as ResultHolder
        if (ChildFragment.VIDEO == null) {
            // A result of -1 runs the pending callback; the callback is cleared either way.
            if (holder.result == -1) {
                fragment.pageObserver?.invoke()
            }

            fragment.pageObserver = null
        }
    }
}
