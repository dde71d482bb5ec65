package base.ui.widget.list

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout.LoadState
import cn.wpandroideb.lictsalloy.vs.R

/** The row at a list's end that tells whether the next page is loading or there is no more. */
class LoadStateView(context: Context) : AppCompatTextView(context) {

    var loadState: LoadState = LoadState.NORMAL
        private set

    init {
        gravity = Gravity.CENTER
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    fun setLoadState(state: LoadState) {
        loadState = state
        setText(when (state) {
            LoadState.LOADING -> R.string.news_loading
            LoadState.NO_MORE -> R.string.news_no_more
            else -> R.string.news_load_more
        })
    }
}
