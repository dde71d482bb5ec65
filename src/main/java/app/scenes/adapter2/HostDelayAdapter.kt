/*
 * Binds each RankedItem into a row with an icon, a label, a delay text, a progress indicator and a
 * rank text. bindData sets the icon and label, then picks one of three displays. It shows loading
 * when enableDelay is off or the version is 1. It shows the measured display when the version is 2
 * and the rank is zero or more. Otherwise, for a negative rank or any other version, it shows
 * showDelayResult. Both the measured display and showDelayResult colour the delay text through
 * delayColor, which uses the same rank bands that pick the delay string.
 */
package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R.color as ColorIds
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.feature.scenes.databinding.HostDelayItemBinding
import app.cache.model.RankedItem
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as BuilderStrings
import app.util.codec.StringDecoder as TextDecoder

class HostDelayAdapter : BindingRecyclerAdapter<RankedItem>() {
    /**
     * When false, bindData keeps every row in the loading state whatever its version; as a plain
     * property, changing it does not rebind rows already on screen.
     */
    var enableDelay = false

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return HostDelayViewHolder(inflater.inflate(LayoutIds.scenes_item_host_delay, parent, false))
    }

    inner class HostDelayViewHolder(view: View) : BindingViewHolder(view) {
        override fun bindData(data: RankedItem) {
            val host = data as RankedItem
            val itemBinding = binding as HostDelayItemBinding

            itemBinding.icon.setImageResource(host.code)
            itemBinding.label.setText(host.label)

            // Delays disabled: keep the loading state
            if (!enableDelay) {
                showLoading()
                return
            }

            // Handle different states based on version
            when (host.version) {
                1 -> showLoading()

                // Measured state - show the rank, or the failure state for a negative rank
                2 -> {
                    // A rank of -1 or below goes to showDelayResult, so the band choice below only
                    // ever sees ranks of zero or more.
                    if (host.rank <= -1) {
                        showDelayResult(host)
                    } else {
                        val delayText = itemBinding.delayText
                        val rank = host.rank
                        delayText.setText(
                            if (rank < 0) {
                                TextDecoder.decrypt(byteArrayOf(), 40)
                            } else when {
                                // Bands are inclusive and match delayColor; for example, rank 75
                                // falls in 51..100, and any rank above 500 reaches the else
                                // branch.
                                rank in 0..30 -> StringDecoder.decrypt2(byteArrayOf(), 77)
                                rank in 31..50 -> StringDecoder.decrypt2(byteArrayOf(), 96)
                                rank in 51..100 -> StringDecoder.decrypt2(byteArrayOf(), 44)
                                rank in 101..200 -> TextDecoder.decrypt(byteArrayOf(), 79)
                                rank in 201..500 -> StringDecoder.decrypt2(byteArrayOf(), 196)
                                else -> TextDecoder.decrypt(byteArrayOf(), 207)
                            }
                        )
                        delayText.setVisibility(View.VISIBLE)
                        delayText.setTextColor(this@HostDelayAdapter.delayColor(host.rank, delayText))
                        delayText.setBackground(null)

                        // Every display sets the progress visibility, so a recycled row never
                        // keeps the spinner from an earlier binding.
                        itemBinding.progress.setVisibility(View.GONE)

                        val rankText = itemBinding.rankText
                        rankText.setText(host.rank.toString())
                        // The primary colour overrides the red that showDelayResult may have left
                        // on a recycled row.
                        rankText.setTextColor(
                            ResourcesCompat.getColor(rankText.resources, ColorIds.primaryTextColor, null)
                        )
                        rankText.setVisibility(View.VISIBLE)
                    }
                }

                // Other states - show the state without a measured delay
                else -> showDelayResult(host)
            }
        }

        // Shows the loading state
        fun showLoading() {
            val itemBinding = binding as HostDelayItemBinding
            // INVISIBLE rather than GONE keeps the delay text's space in the layout while the
            // spinner shows.
            BuilderStrings.setTextAndVisibility(byteArrayOf(), 102, itemBinding.delayText, View.INVISIBLE)
            itemBinding.progress.setVisibility(View.VISIBLE)
            itemBinding.rankText.setText(TextDecoder.decrypt(byteArrayOf(), 14))
            itemBinding.rankText.setTextColor(
                ResourcesCompat.getColor(itemBinding.rankText.resources, ColorIds.primaryTextColor, null)
            )
        }

        // Shows the state without a measured delay
        fun showDelayResult(host: RankedItem) {
            val itemBinding = binding as HostDelayItemBinding
            // Show delay info if enabled
            if (enableDelay) {
                itemBinding.delayText.setText(StringDecoder.decrypt2(byteArrayOf(), 52))
                itemBinding.delayText.setVisibility(View.VISIBLE)
                itemBinding.delayText.setTextColor(this@HostDelayAdapter.delayColor(host.rank, itemBinding.delayText))
            } else {
                BuilderStrings.setTextAndVisibility(byteArrayOf(), 247, itemBinding.delayText, View.GONE)
            }

            itemBinding.progress.setVisibility(View.GONE)
            itemBinding.rankText.setText(StringDecoder.decrypt2(byteArrayOf(), 254))
            // The rank text is red in this state, unlike the primary colour used by the loading
            // and measured displays.
            itemBinding.rankText.setTextColor(
                ResourcesCompat.getColor(itemBinding.rankText.resources, ColorIds.textRed, null)
            )
            itemBinding.rankText.setVisibility(View.VISIBLE)
        }
    }

    companion object {
        // Text colour for a delay rank
        @ColorInt
        fun HostDelayAdapter.delayColor(rank: Int, delayText: View): Int {
            val res = delayText.context.resources

            @ColorRes val resId = when {
                // For example, rank 40 gives green_60c48b, rank 150 gives red_f59285, and -1 or
                // 600 give textRed.
                rank in 0..30 -> ColorIds.green_15b464
                rank in 31..50 -> ColorIds.green_60c48b
                rank in 51..100 -> ColorIds.green_7acc9c
                rank in 101..200 -> ColorIds.red_f59285
                rank in 201..500 -> ColorIds.red_f47f6f
                else -> ColorIds.textRed
            }
            return ResourcesCompat.getColor(res, resId, null)
        }
    }
}
