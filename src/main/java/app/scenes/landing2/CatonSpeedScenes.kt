/*
 * Builds one landing scene for the shared landing flow: its hidden IDs, display text, guide icon,
 * a list of timed actions and three endpoint ranges. The hint text is decoded, and its first match
 * of a highlight string is enlarged, colored and styled. Two of the three actions start a
 * JunkCleaner through ActionStore, each with a different scan worker and limit. Every action then
 * waits 700 ms and returns true.
 */
package app.scenes.landing2

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import app.cache.model.ActionGroup
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneItem
import app.junk.scan.JunkCleaner
import app.listing.store.ActionStore
import app.media.scan.InstalledAppsScanWorker
import app.media.scan.LightAppsScanWorker
import app.scenes.landing.BaseScenesLanding
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import app.util.codec.StringDecoder

class CatonSpeedScenes : BaseScenesLanding() {
    override fun getHiddenIds(): MutableList<Int> {
        //直接在父类返回的列表上追加本场景的ID
        return (super.getHiddenIds() as MutableList<Int>).apply {
            addAll(listOf(16, 10, 1, 8))
        }
    }

    override fun createSceneState(): SceneItem {
        val dialogTitle = StringDecoder.decode(byteArrayOf(), 219)
        val entranceName = StringDecoder.decode(byteArrayOf(), 76)
        // The title text depends on whether ScenesManager reports that it is enabled.
        val title = if (ScenesManager.getInstance().isEnabled()) Base64KeyDecoder.decrypt2(byteArrayOf(), 209) else StringDecoder.decode(byteArrayOf(), 0)
        val desc1 = Base64KeyDecoder.decrypt2(byteArrayOf(), 22)
        val desc2 = Base64KeyDecoder.decrypt2(byteArrayOf(), 200)
        val desc3 = StringDecoder.decode(byteArrayOf(), 186)
        val desc4 = Base64KeyDecoder.decrypt2(byteArrayOf(), 161)
        val content = Base64KeyDecoder.decrypt2(byteArrayOf(), 59)
        val highlight = StringDecoder.decode(byteArrayOf(), 130)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color.
        val highlightColor = Color.parseColor(Base64KeyDecoder.decrypt2(byteArrayOf(), 143))
        val spannable = SpannableString(content)
        //放大并着色高亮文字
        if (highlightColor != 0) {
            // Only the first match is styled; for content "abc" and highlight "b", start is 1 and
            // the spans cover 1 to 2, while a missing highlight gives -1 and no span.
            val start = content.indexOf(highlight)
            if (start >= 0) {
                // The size is 30 in dip because the second argument is true, and 33 equals
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                spannable.setSpan(AbsoluteSizeSpan(30, true), start, start + highlight.length, 33)
                SpanUtils.setColorSpan(highlightColor, spannable, start, start + highlight.length, 33)
                SpanUtils.setStyleSpan(1, spannable, start, start + highlight.length, 33)
            }
        }
        // Scene ID 16 is also the first ID that getHiddenIds appends.
        return SceneItem(16, dialogTitle, entranceName, title, "", desc1, desc2, desc3, desc4, hint = spannable)
    }

    override fun getGuideIconRes(): Int {
        return DrawableRes.ic_slowoptimization_function
    }

    override fun createExtraConfig(): ActionGroup {
        val list = mutableListOf<NamedAction>()
        list.add(NamedAction(StringDecoder.decode(byteArrayOf(), 109)) {
            val actionStore = ActionStore.instance
            val cleaners = arrayListOf(InstalledAppsScanWorker())
            val builder = JunkCleaner.Builder()
            builder.setLimit(16)
            builder.setCleaners(cleaners)
            builder.listener = null
            // The listener is null and the callback is empty, so nothing reads the cleaner's
            // result; the 700 ms delay follows launch, and the step returns true regardless of the
            // outcome.
            actionStore.launch(JunkCleaner(builder)) {}
            delay(700)
            true
        })
        list.add(NamedAction(StringDecoder.decode(byteArrayOf(), 146)) {
            val actionStore = ActionStore.instance
            val cleaners = arrayListOf(LightAppsScanWorker())
            val builder = JunkCleaner.Builder()
            builder.setLimit(1)
            builder.setCleaners(cleaners)
            builder.listener = null
            actionStore.launch(JunkCleaner(builder)) {}
            delay(700)
            true
        })
        // This step does no work and only waits.
        list.add(NamedAction(StringDecoder.decode(byteArrayOf(), 37)) {
            delay(700)
            true
        })
        return ActionGroup(
            StringDecoder.decode(byteArrayOf(), 71),
            "",
            list
        )
    }

    override fun createDialogConfig(): EndpointSet {
        return EndpointSet(
            asset = "",
            secondaryUrl = Base64KeyDecoder.decrypt2(byteArrayOf(), 48),
            wifiEndpoint = IntPair(0, 40),
            cellEndpoint = IntPair(40, 80),
            fallbackEndpoint = IntPair(80, 94),
        )
    }

}
