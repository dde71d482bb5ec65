/*
 * Rebuilds the fragment's tab bar from a list of categories. It logs the list size, clears the old
 * tabs, keeps only the active categories, and adds one text-scaled tab for each of them. It then
 * stores the kept list in the fragment's field and in its pending reference, posts a pager setup
 * task, and clears the error state. Each element must be a FeedItem, or the cast throws.
 */
package app.feed.list.ui

import androidx.core.content.ContextCompat
import app.core.log.Logs
import app.feed.list.ui.databinding.TabNewsFeedListBinding
import app.feed.list.ui.FeedItem as NewsCategory
import app.feed.list.ui.TabPagerSetup as TabSetupCallback
import cn.wpandroideb.lictsalloy.vs.R
import com.tz.gg.kits.textscale.TextScaleTextView
import io.reactivex.rxjava3.functions.Consumer

class TabListConsumer(private val owner: NewsFeedFragment) : Consumer<List<*>> {
    override fun accept(t: List<*>) {
        val items = t
        val fragment = owner
        val logger = Logs.instance.logger()
        val sb = StringBuilder()
        // Unscramble the bytes in place
        val bs = byteArrayOf()
        var i1 = bs.size - 1
        while (i1 >= 1) {
            val prev = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[prev].toInt()).toByte()
            i1 = prev
        }
        if (bs.isNotEmpty()) bs[0] = (243 xor bs[0].toInt()).toByte()
        sb.append(String(bs, Charsets.UTF_8)).append(' ').append(items.size)
        logger.log(sb.toString())
        val viewModel = fragment.requireBinding() as TabNewsFeedListBinding
        val viewModels = viewModel.tabLayout
        // Clearing first keeps a repeated emission from stacking duplicate tabs.
        viewModels.removeAllTabs()
        val item = ArrayList<NewsCategory>()
        for (element4 in items) {
            if ((element4 as NewsCategory).isActive()) {
                item.add(element4)
            }
        }
        for (element in item) {
            val tab = viewModels.newTab()
            val context = fragment.requireContext()
            val title = element.name
            val textView = TextScaleTextView(context)
            val scaler = textView.textScaler
            scaler.defaultTextSize = 18.0f
            scaler.unit = 1
            // Unit 1 is TypedValue's dip unit, and the size is scale times 18, so a scale of 1.5
            // gives 27dp.
            scaler.textView.setTextSize(1, scaler.scale * 18.0f)
            textView.setText(title)
            textView.setTextColor(ContextCompat.getColorStateList(context, R.color.lsc__news_title_color))
            tab.setCustomView(textView)
            // Only the first tab added is selected, because tabCount is zero only for that tab.
            viewModels.addTab(tab, viewModels.tabCount == 0)
        }
        fragment.feedItems = item
        fragment.pendingItems.getAndSet(item)
        val listener = TabSetupCallback(fragment)
        // Posting runs the pager setup on a later pass of the view's message queue, after all tabs
        // exist.
        fragment.requireView().post(listener)
        owner.onLoadError(false, null)
    }
}
