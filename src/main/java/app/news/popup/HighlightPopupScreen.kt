/*
 * Builds a phone-screen news popup whose note highlights a count taken from a registered tool.
 * showHighlight looks up a tool in ToolRegistry and, only when it is an AdsLoadModule, styles the
 * count inside the text and stores the result as popupMsgCfg's note. createPopupConfig supplies a
 * ChatMessage of type 9 at position 25. No action handler is set.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.R
import app.ads.callback.AdsLoadModule
import app.ads.guard.ToolRegistry
import app.cache.store.ItemGroup
import app.cache.store.ChatMessage
import app.flow.model.StringTable2
import app.news.NewsPopupBase
import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder
import app.util.text.SpanUtils

class HighlightPopupScreen : NewsPopupBase() {

    override fun getPopupImageRes(): Int = R.drawable.img_pop_phone_screen

    /**
     * Returns true in every case. When the looked-up tool is not an AdsLoadModule, the config's
     * note is left unchanged.
     */
    override suspend fun showHighlight(bundle: Any?): Boolean {
        val screenToolLogic = ToolRegistry.getInstance().findTool(StringTable2.decodedLabel9)
        if (screenToolLogic is AdsLoadModule) {
            // The count shown is one less than loadState, so a loadState of 3 gives 2.
            val count = StringBuilder().append(screenToolLogic.loadState - 1)
            val countText = SpanUtils.appendDecoded(byteArrayOf(), 53, count)
            val config = popupMsgCfg
            val t = StringDecoder.decrypt(byteArrayOf(), 72) + countText + ""
            val color = Color.parseColor(StringDecoder.decrypt(byteArrayOf(), 214))
            // countText is the only key, so only the count span gets colored and styled.
            val keys = arrayOf<String?>(countText)
            val spannable = SpannableString(t)
            // Highlight each key at its first occurrence in the text
            if (color != 0) {
                for (key in keys) {
                    if (key != null) {
                        val start = t.indexOf(key)
                        if (start < 0) {
                            // A key that is missing from the text ends the loop, and any later
                            // keys stay unstyled.
                            break
                        }
                        SpanUtils.setColorSpan(color, spannable, start, key.length + start, 33)
                        SpanUtils.setStyleSpan(1, spannable, start, key.length + start, 33)
                    }
                }
            }
            config.note = spannable
        }
        return true
    }

    override fun createPopupConfig(): ChatMessage {
        return ChatMessage(9,
            StringCipher.decrypt(byteArrayOf(), 235), "", "",
            StringCipher.decrypt(byteArrayOf(), 200),
            StringDecoder.decrypt(byteArrayOf(), 3),
            StringDecoder.decrypt(byteArrayOf(), 192), "", "", false,
        ).apply { position = 25 }
    }

    override fun getActionHandler(): ItemGroup? = null
}
