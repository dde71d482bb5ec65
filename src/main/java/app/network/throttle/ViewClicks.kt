package app.network.throttle

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit
import oOOoo00O.o00Ooo0o.o00Ooo0o.oOO00Oo.O000O0O

object ViewClicks {

    @JvmStatic
    fun setOnDebouncedClickListener(view: View, listener: View.OnClickListener) {
        view.clicks()
            .O000O0O(500, TimeUnit.MILLISECONDS)
            .subscribe { listener.onClick(view) }
    }

    @JvmStatic
    fun setOnDebouncedClickFunction(view: View, function: ( (view: View) -> Unit )) {
        view.clicks()
            .O000O0O(500, TimeUnit.MILLISECONDS)
            .subscribe { function(view) }
    }

    @JvmStatic
    fun setOnSingleClick(view: View, function: ((view: View) -> Unit)) = setOnDebouncedClickFunction(view, function)
}
