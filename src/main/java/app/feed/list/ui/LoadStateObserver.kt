/*
 * Applies each Resource from a LiveData to the feed adapter and to the refresh indicator in
 * NewsFeedListBinding.loadingStateLayout. Success submits the data and stops refreshing. Loading
 * starts the indicator only while the adapter is empty. Error stops it and, if no items are shown,
 * swaps in the error view and requests an ad with a randomly picked template. The when checks
 * success, then loading, then error, so only the first matching state is handled, and the success
 * and error branches each end with a decoded log line.
 */
package app.feed.list.ui

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.ad.loader.impl.AdLoader
import app.ui.overlay.holder.ViewHostFactory.wrap as adContainerOf
import app.base.adapter.FeedAdapterHolder
import com.weather.base.core.common.result.Resource
import app.core.arch.data.isError
import app.core.arch.data.isLoading
import app.core.arch.data.isSuccess
import app.core.log.Logs
import app.feed.list.ui.databinding.NewsFeedListBinding
import cn.wpandroideb.lictsalloy.vs.R
import ads.nativead.template.ImageTextTemplateView
import ads.nativead.template.MediaTemplateView
import ads.nativead.template.SpanLevels

/**
 * Applies list load states to the adapter and the refresh layout.
 * On an error with an empty list, shows the error view with an ad in it.
 */
class LoadStateObserver<T>(
    val fragment: NewsFeedFragment2,
    val adapter: FeedAdapterHolder
) : Observer<T> {

    override fun onChanged(value: T) {
        // This is a real class check, so a value that is not a Resource throws ClassCastException
        // here.
        val state = value as Resource<*>
        val indicator = (fragment.binding() as NewsFeedListBinding).loadingStateLayout
        when {
            state.isSuccess -> {
                @Suppress("UNCHECKED_CAST")
                adapter.submitList(state.data as List<Any?>?)
                indicator.isRefreshing = false
                val cfg = Logs.config()
                val bytes = byteArrayOf()
                for (index in bytes.size - 1 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 22).toByte()
                cfg.log(String(bytes, Charsets.UTF_8))
            }
            state.isLoading -> {
                // While items are already shown, a reload leaves the indicator alone.
                if (adapter.getItemCount() == 0) {
                    indicator.isRefreshing = true
                }
            }
            state.isError -> {
                indicator.isRefreshing = false
                if (adapter.getItemCount() == 0) {
                    // clearStates runs before the error holder's view is added to the indicator
                    // layout.
                    indicator.clearStates()
                    indicator.addView(indicator.errorHolder.view)
                    val host = fragment
                    val errView = indicator.errorView.view
                    // If the error view has no R.id.ad_container, no ad is requested.
                    val adContainer = errView.findViewById<FrameLayout>(R.id.ad_container)
                    if (adContainer != null) {
                        // Existing children are removed first, so repeated errors replace the ad
                        // in the container instead of adding to it.
                        adContainer.removeAllViews()
                        val adManager = AdLoader.getInstance()
                        // Embedded string, decoded in place
                        val unitBytes = byteArrayOf()
                        for (index in unitBytes.size - 1 downTo 1) {
                            unitBytes[index] = (unitBytes[index].toInt() xor unitBytes[index - 1].toInt()).toByte()
                        }
                        if (unitBytes.isNotEmpty()) unitBytes[0] = (unitBytes[0].toInt() xor 198).toByte()
                        val unitId = String(unitBytes, Charsets.UTF_8)
                        val holder = adContainerOf(adContainer)
                        val life = host.viewLifecycleOwner
                        val templates = SpanLevels.levels
                        // Math.random() lies in [0, 1), so idx spans 0 to size-1; with 4 levels,
                        // 0.9 × 4 = 3.6 truncates to 3.
                        val idx = ((Math.random() * templates.size).toInt())
                        // Levels 1, 2 and any unlisted value give MediaTemplateView; only level 3
                        // gives ImageTextTemplateView.
                        val selectedTemplate = when (templates[idx]) {
                            1 -> MediaTemplateView()
                            2 -> MediaTemplateView()
                            3 -> ImageTextTemplateView()
                            else -> MediaTemplateView()
                        }
                        // The request is tied to the fragment's view lifecycle owner, not to the
                        // fragment itself, and its result goes to NoOpConsumer.
                        adManager.requestAdWithDefaults(placementId = unitId, host = holder, owner = life, factory = selectedTemplate, result = NoOpConsumer)
                    }
                }
                // This log line is written on every error, whether or not the list was empty.
                val cfg2 = Logs.config()
                val bytes = byteArrayOf()
                for (index in bytes.size - 1 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 199).toByte()
                cfg2.log(String(bytes, Charsets.UTF_8))
            }
        }
    }
}
