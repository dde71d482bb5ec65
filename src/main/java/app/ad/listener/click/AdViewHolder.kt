/*
 * Gives AdViewHost callers access to a view host held through a soft reference: it finds an
 * activity or context for the host and puts an ad view into the host's parent container. A
 * SoftReference can be cleared under memory pressure, and every lookup goes through getAdHolder,
 * so each result may be null. adViewRef has to be set before any of these calls can succeed.
 */
package app.ad.listener.click

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import app.adsdk.common.api.AdViewHost
import app.ui.overlay.host.ViewHost
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder
import java.lang.ref.SoftReference

class AdViewHolder : AdViewHost {
    var adViewRef: SoftReference<ViewHost>? = null

    // Falls back to the activity behind the parent view's context.
    override fun getActivity(): Activity? {
        var activity: Activity? = getAdHolder()?.activity
        if (activity == null) {
            val context = getAdHolder()?.parent?.context
            if (context != null) {
                if (context is Activity) {
                    activity = context
                } else if (context is ContextWrapper) {
                    val baseContext = context.baseContext
                    if (baseContext is Activity) {
                        activity = baseContext
                    }
                }
            }
        }
        return activity
    }

    /**
     * Unlike getActivity, this returns the parent's context as it is, without unwrapping it.
     */
    fun getContext():Context?{
        var context:Context? = getAdHolder()?.activity
        if (context == null){
            context =getAdHolder()?.parent?.context
        }
        return  context
    }

    override fun showView(view: View?, pos: String) {
        // Throws when there is nothing to show or no parent container; both messages put pos
        // inside brackets.
        view ?: throw Exception(TextDecoder.decode(byteArrayOf(), 23) + pos + "]")
        val parent = getAdHolder()?.parent
                ?: throw Exception(
                    StringDecoder.decrypt2(byteArrayOf(), 178) +
                            pos + "]"
                )

        // Clearing the container first means it holds only the newly shown view.
        parent.removeAllViews()
        parent.addView(view)
    }

    fun getAdHolder(): ViewHost? {
        // The referent is read again on every call, so two calls in a row, as in getActivity, can
        // get different results if it is cleared in between.
        return adViewRef?.get()
    }
}
