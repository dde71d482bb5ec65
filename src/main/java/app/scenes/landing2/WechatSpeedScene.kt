/*
 * Builds a scene whose hint reports a measured size. executorTask runs a deep scan inside
 * ScopeHelper.launch, adds up a value from each result, marks the scene skipped when app 2 is
 * missing or the sum is small, and writes a styled hint into the existing sceneState.
 * createSceneState supplies the initial item, and enterScene opens a route with RouteParamsSetter
 * once permission is granted.
 */
package app.scenes.landing2

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.util.FileUtils
import app.media.pipeline.ChainFactory
import app.listing.store.ActionStore
import app.prefs.ScopeHelper
import app.network.throttle.Router
import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import app.scenes.landing.BaseScenesLanding
import app.cache.model.SceneItem
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils
import com.vellafen.sceneslib.entity.SceneCategory
import kotlin.random.Random
import app.util.codec.StringDecoder as ObfuscationKeys

class WechatSpeedScene : BaseScenesLanding() {

    override fun getSceneTypes(): MutableList<Int> = super.getSceneTypes().apply {
        addAll(listOf(1, 10, 16, 8))
    }

    override fun executorTask(callback: (() -> Unit)?) {
        // Accumulates across every item that the execute callback delivers, and all later steps
        // read the final sum.
        var totalWechat = 0L
        ScopeHelper.launch {
            val wechatCleaner = ActionStore.newInstance()
            val wechatCache = ChainFactory.createChain(deepScan = true)
            wechatCleaner.execute(wechatCache) {
                totalWechat += it.timestamp
            }
            if (!isAppInstalled(2)) skipped = true
            // For example, a sum of 1024000 or below, including 0, sets skipped, while 1024001
            // passes this check.
            if (totalWechat <= 1024000L) skipped = true
            val totalWechatSize = "${FileUtils.getSpaceSize(totalWechat)}${FileUtils.getSpaceUnit(totalWechat)}"
            val state = sceneState
            // With a zero sum, fixed text is used instead. That text need not contain
            // totalWechatSize, and if it does not, indexOf below returns -1 and no span is
            // applied.
            val content = if (totalWechat == 0L) {
                ObfuscationKeys.decode(byteArrayOf(), 29)
            } else {
                val builder = StringBuilder()
                SpanUtils.appendDecoded(byteArrayOf(), 243, builder, totalWechatSize)
                SpanUtils.buildDecoded(byteArrayOf(), 178, builder)
            }
            val highlight = totalWechatSize
            val color = Color.parseColor(Base64KeyDecoder.decode(byteArrayOf(), 64))
            val hint = SpannableString(content)
            if (color != 0) {
                val start = content.indexOf(highlight)
                if (start >= 0) {
                    hint.setSpan(AbsoluteSizeSpan(30, true), start, start + highlight.length, 33)
                    SpanUtils.setForegroundColor(color, hint, start, start + highlight.length, 33)
                    SpanUtils.setStyle(1, hint, start, start + highlight.length, 33)
                }
            }
            // Updates the hint on the current sceneState object rather than building a new
            // SceneItem, then notifies the caller.
            state.hint = hint
            callback?.invoke()
        }
    }

    override fun createSceneState(): SceneItem {
        (400..700).random(Random)
        return SceneItem(
            3,
            Base64KeyDecoder.decode(byteArrayOf(), 198),
            Base64KeyDecoder.decode(byteArrayOf(), 127),
            ObfuscationKeys.decode(byteArrayOf(), 208),
            "",
            ObfuscationKeys.decode(byteArrayOf(), 247),
            ObfuscationKeys.decode(byteArrayOf(), 94),
            ObfuscationKeys.decode(byteArrayOf(), 122),
            ObfuscationKeys.decode(byteArrayOf(), 222),
            category = SceneCategory.WIFI
        )
    }

    override fun enterScene(context: Context): Boolean {
        // The route opens and the scene is marked shown only when permission is granted, yet the
        // method returns true in both cases.
        requestPermission(context) {
            if (it) {
                Router.openRouteForResult(
                    context,
                    ObfuscationKeys.decode(byteArrayOf(), 114),
                    RouteParamsSetter
                )
                markShown()
            }
        }
        return true
    }


    override fun getGuideIconRes() = DrawableRes.ic_wechat_function

}
