/*
 * Builds a landing scene whose card starts from createSceneState. bindCallback later sums a value
 * over every action the store yields through a fast chain. It marks the scene skipped when the app
 * check fails or the sum is at most 1,024,000. It then replaces the hint with text whose
 * size-and-speed part is enlarged, coloured and bolded. enterScene requests permission, and only
 * on success opens a route for result and marks the scene shown.
 */
package app.scenes.landing2

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.R
import app.scenes.landing.BaseScenesLanding
import app.cache.model.SceneItem
import app.prefs.ScopeHelper
import app.listing.store.ActionStore
import app.media.pipeline.ChainFactory
import app.network.throttle.Router
import app.util.FileUtils
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder
import app.util.text.SpanUtils
import com.vellafen.sceneslib.entity.SceneCategory

open class QQSpeedScene : BaseScenesLanding() {

    private val targetPercent = (400..700).random()

    /**
     * Adds four ids to the list from super, changing that list in place and returning it.
     */
    override fun getHiddenIds(): MutableList<Int> {
        val list = super.getHiddenIds()
        list.addAll(listOf(1, 10, 16, 8))
        return list
    }

    /**
     * The work runs inside a launched scope, so callback fires only after the sum and the new hint
     * are ready, not when this method returns.
     */
    override fun bindCallback(callback: (() -> Unit)?) {
        ScopeHelper.launch {
            val cache = ActionStore.getInstance()
            val chain = ChainFactory.createFastChain(enabled = true)
            // Every action the store passes to the lambda adds to this sum, and an empty store
            // leaves it at 0.
            var totalSize = 0L
            cache.execute(chain) { actionInfo ->
                totalSize += actionInfo.timestamp
            }
            //未安装应用
            if (!hasInstalledApp(4)) {
                skipped = true
            }
            //总大小不超过1000KB
            if (totalSize <= 1024 * 1000) {
                skipped = true
            }
            val extraSize = FileUtils.formatSize(totalSize) + FileUtils.formatSpeed(totalSize)
            sceneState.apply {
                // A zero sum uses a fixed decoded text, while any other sum has the formatted size
                // and speed inserted into the built text.
                val content = if (totalSize == 0L) {
                    TextDecoder.decode(byteArrayOf(), 90)
                } else {
                    val builder = StringBuilder()
                    SpanUtils.appendDecoded(byteArrayOf(), 220, builder, extraSize)
                    SpanUtils.finishDecoded(byteArrayOf(), 46, builder)
                }
                val highlight = extraSize.toString()
                val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 42))
                val spannable = SpannableString(content)
                // A parsed colour of 0 skips all highlighting, and so does a hint that lacks the
                // size string.
                if (color != 0) {
                    // 高亮显示大小部分
                    val start = content.indexOf(highlight)
                    if (start >= 0) {
                        // All three spans cover the first occurrence of the size text.
                        // AbsoluteSizeSpan with dip set to true means 30 dp.
                        spannable.setSpan(
                            AbsoluteSizeSpan(30, true), start, highlight.length + start,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        SpanUtils.setColorSpan(
                            color, spannable, start, highlight.length + start,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        SpanUtils.setStyleSpan(
                            Typeface.BOLD, spannable, start, highlight.length + start,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                hint = spannable
            }
            callback?.invoke()
        }
    }

    override fun createSceneState(): SceneItem = SceneItem(
        id = 7,
        title = TextDecoder.decode(byteArrayOf(), 195),
        iconRes = StringDecoder.decode(byteArrayOf(), 81),
        cardBg = TextDecoder.decode(byteArrayOf(), 138),
        iconColor = "",
        hint = TextDecoder.decode(byteArrayOf(), 217),
        buttonTitle = StringDecoder.decode(byteArrayOf(), 211),
        buttonColor = TextDecoder.decode(byteArrayOf(), 103),
        iconRight = TextDecoder.decode(byteArrayOf(), 12),
        category = SceneCategory.WIFI
    )

    override fun enterScene(context: Context): Boolean {
        // true is returned whatever the permission outcome.
        requestPermission(context) { success ->
            if (success) {
                Router.openRouteForResult(
                    context, StringDecoder.decode(byteArrayOf(), 192)
                ) { postcard ->
                    postcard.withInt(TextDecoder.decode(byteArrayOf(), 71), 4)
                }
                // The scene is marked shown only when permission succeeded, after the route is
                // requested.
                markShown()
            }
        }
        return true
    }

    override fun getGuideIconRes(): Int {
        return R.drawable.ic_qq_function // 返回引导图标资源
    }

}
