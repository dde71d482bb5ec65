/*
 * Defines the landing scene with id 11 as a subclass of BaseScenesLanding, supplying its hidden
 * ids, scene content, dialog settings, guide icon and result screen through overrides.
 * createSceneState decodes every text field through two string-decoding helpers and builds a hint
 * whose matching sub-range is enlarged, colored and bolded. showWithCallback is the path to the
 * result: it hosts a fresh SecurityCheckFragment in the caller's container and hands it the
 * callback.
 */
package app.scenes.landing2

import OOO0O00.oOOo00oO.o00Ooo0o
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.screen.model.ValueConsumer
import app.crash.report.FragmentSwitcher
import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import app.scenes.landing.BaseScenesLanding
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.SceneItem
import app.scenes.security.check.SecurityCheckFragment
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.text.SpanUtils
import com.vellafen.sceneslib.entity.SceneCategory

class SafetyScene : BaseScenesLanding() {

    /**
     * Appends 11 and 6 to the list that the base class returns, so the inherited ids stay in
     * place. Duplicates are not filtered out. 11 is also this scene's own id in createSceneState.
     */
    override fun getHiddenIds(): MutableList<Int> {
        val list = super.getHiddenIds()
        list.addAll(
            mutableListOf(
                11,
                6,
            )
        )
        return list
    }

    override fun createSceneState(): SceneItem {
        // Each text field comes from one of two decoding helpers called with its own integer
        // argument, and the results are used as returned.
        val resultMsg = o00Ooo0o.oo0OoOOo(
            byteArrayOf(),
            66
        )
        val icon3Msg = StringDecryptorRoot.decrypt(
            byteArrayOf(),
            2
        )

        val desc = o00Ooo0o.oo0OoOOo(
            byteArrayOf(),
            17
        )
        val name = StringDecryptorRoot.decrypt(
            byteArrayOf(),
            56
        )

        val shareDesc = StringDecryptorRoot.decrypt(
            byteArrayOf(),
            146
        )

        val bg = o00Ooo0o.oo0OoOOo(
            byteArrayOf(),
            213
        )
        val icon = o00Ooo0o.oo0OoOOo(
            byteArrayOf(),
            88
        )

        //模块分类
        val category = SceneCategory.WIFI

        val directionMsg = StringDecryptorRoot.decrypt(
            byteArrayOf(),
            107
        )

        val description =
            StringDecryptorRoot.decrypt(
                byteArrayOf(),
                163
            )
        //color
        val color =
            StringDecryptorRoot.decrypt(
                byteArrayOf(),
                170
            )

        //span
        val spannableString = SpannableString(directionMsg)
        // Color.parseColor throws IllegalArgumentException for an unrecognized string. A value
        // such as "#00000000" parses to 0 and skips all styling, which leaves the hint as plain
        // text.
        val pos_color = Color.parseColor(color)
        if (pos_color != 0) {
            // indexOf returns -1 when description does not occur in directionMsg, and the hint
            // then keeps no spans. Only the first occurrence is styled.
            val start = directionMsg.indexOf(description)
            if (start >= 0) {
                // The three spans share one end-exclusive range. For directionMsg "Scan 99% safe"
                // and description "99%", start is 5 and the end is 8. The size is 30 dp because
                // the second argument marks the size as density-independent.
                spannableString.setSpan(
                    AbsoluteSizeSpan(30, true),
                    start,
                    description.length + start,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanUtils.setColorSpan(
                    pos_color,
                    spannableString,
                    start,
                    description.length + start,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                //加粗
                SpanUtils.setStyleSpan(
                    Typeface.BOLD,
                    spannableString,
                    start, description.length + start,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }
        }
        // The hint is passed as the styled SpannableString, not as a plain String. category is
        // WIFI, the value set above.
        return SceneItem(
            11,
            resultMsg, icon3Msg, desc, "",
            name,
            shareDesc,
            bg,
            icon,
            category = category,
            hint = spannableString
        )

    }

    /**
     * The second field is decoded text, the first is an empty literal, and the third and fifth
     * slots are null.
     */
    override fun createDialogConfig(): EndpointSet {
        return EndpointSet(
            "",
            o00Ooo0o.oo0OoOOo(
                byteArrayOf()
                , 157
            ),
            null,
            IntPair(0, 31),
            null
        )
    }


    override fun getGuideIconRes(): Int {
        return DrawableRes.ic__safe_function
    }

    /**
     * Every call builds a new fragment. The callback is assigned before the switch, so the
     * fragment already holds it when it is attached to the container whose id is viewGroup.id.
     */
    override fun showWithCallback(
        activity: FragmentActivity,
        viewGroup: ViewGroup,
        callback: ValueConsumer<Boolean>
    ) {
        val fragment = SecurityCheckFragment().apply {
            this.resultCallback = callback
        }
        FragmentSwitcher.switchFragment(
            activity.supportFragmentManager,
            fragment,
            viewGroup.id,
            ""
        )
    }
}
