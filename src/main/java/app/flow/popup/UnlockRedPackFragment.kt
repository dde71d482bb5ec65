/*
 * Shows a page with two ad slots, top and bottom, each loaded by AdLoader into its own container
 * and tied to the view lifecycle. Callers build it with create, which sets both ad keys and status
 * consumers before the view exists. onViewCreated then requests both ads and forwards every status
 * a slot reports to that slot's consumer. The close button sends CLOSE to the top consumer and
 * finishes the hosting activity.
 */
package app.flow.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.loader.impl.AdLoader
import app.network.throttle.setOnDebouncedClickFunction
import app.screen.model.ValueConsumer
import app.ui.overlay.holder.ViewHostFactory
import ad.render.holder.SingleMediaNativeAdViewHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.flow.ul.databinding.PopupBinding
import app.ui.base.core.BaseBindingFragment

class UnlockRedPackFragment : BaseBindingFragment<PopupBinding>() {

    companion object {
        /**
         * Finishes the whole hosting activity, not just this fragment, and does nothing if the
         * fragment is not attached.
         */
        private fun closePage(fragment: UnlockRedPackFragment) {
            fragment.activity?.finish()
        }

        /** The page with the ads [topAdKey] and [bottomAdKey], each slot's statuses to its consumer. */
        fun create(
            topAdKey: String,
            bottomAdKey: String,
            topStatusConsumer: ValueConsumer<in AdStatus>,
            bottomStatusConsumer: ValueConsumer<in AdStatus>
        ): UnlockRedPackFragment {
            val page = UnlockRedPackFragment()
            page.topAdKey = topAdKey
            page.bottomAdKey = bottomAdKey
            // Each caller consumer may accept any supertype of AdStatus, so it is wrapped to fit
            // the ValueConsumer<AdStatus> fields.
            page.topStatusConsumer = ValueConsumer { topStatusConsumer.accept(it) }
            page.bottomStatusConsumer = ValueConsumer { bottomStatusConsumer.accept(it) }
            return page
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): PopupBinding {
        return PopupBinding.inflate(inflater, container, false)
    }

    /**
     * Instance shortcut to the companion's closePage.
     */
    fun closePage() = closePage(this)

    /** 顶部广告位 */
    var topAdKey: String = ""
    /** 底部广告位 */
    var bottomAdKey: String = ""

    /** UnlockRedPackFragment中顶部广告状态通知 */
    var topStatusConsumer: ValueConsumer<AdStatus> = AdStatusDefaultConsumer
    /** UnlockRedPackFragment中底部广告状态通知 */
    var bottomStatusConsumer: ValueConsumer<AdStatus> = AdStatusNoOpConsumer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Only the top slot is given a SingleMediaNativeAdViewHolder.
        AdLoader.instance.requestAdWithDefaults(
            adKey = topAdKey,
            host = ViewHostFactory.wrap(binding.topContainer),
            lifecycleOwner = viewLifecycleOwner,
            holderStrategy = SingleMediaNativeAdViewHolder(),
        ) {
            // The consumer hears each status first, and no branch of the when below has code, so
            // the consumer is the only reaction.
            topStatusConsumer.accept(it)
            when (it) {
                AdStatus.INIT -> {
                }

                AdStatus.LOADING -> {

                }

                AdStatus.AVAILABLE -> {

                }

                AdStatus.START -> {

                }

                AdStatus.END -> {

                }

                AdStatus.CLICK -> {

                }

                AdStatus.CLOSE -> {

                }

                AdStatus.FAILED -> {

                }
                else -> {}
            }

        }

        // The bottom request passes no holderStrategy, so that parameter's default applies.
        AdLoader.instance.requestAdWithDefaults(
            adKey = bottomAdKey,
            host = ViewHostFactory.wrap(binding.bottomContainer),
            lifecycleOwner = viewLifecycleOwner
        ) {
            // Same forwarding as the top slot, here to the bottom consumer, which defaults to
            // AdStatusNoOpConsumer.
            bottomStatusConsumer.accept(it)
            when (it) {
                AdStatus.INIT -> {
                }

                AdStatus.LOADING -> {

                }

                AdStatus.AVAILABLE -> {

                }

                AdStatus.START -> {

                }

                AdStatus.END -> {

                }

                AdStatus.CLICK -> {

                }

                AdStatus.CLOSE -> {

                }

                AdStatus.FAILED -> {

                }
                else -> {}
            }

        }

        binding.closeButton.setOnDebouncedClickFunction {
            // Only the top consumer is told about the close; the bottom consumer gets no CLOSE
            // from this button.
            topStatusConsumer.accept(AdStatus.CLOSE)
            closePage(this)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Ignores every status and is the bottom slot's default.
     */
    object AdStatusNoOpConsumer : ValueConsumer<AdStatus> {
        override fun accept(value: AdStatus) {
        }
    }

    /**
     * Also has an empty body and is the top slot's default.
     */
    object AdStatusDefaultConsumer : ValueConsumer<AdStatus> {
        override fun accept(value: AdStatus) {
        }
    }

}
