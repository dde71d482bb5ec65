package app.phrase.data

import androidx.fragment.app.FragmentActivity
import app.ad.countdown.dialog.AwardDialogFragment
import com.mc.cpyr.lib_common.dialog.AdLoader
import com.mc.cpyr.lib_common.dialog.GameAwardType

/** An answer's award: its [type], shown in the games' award dialog; the dialog's close is told to [listener]. */
class PhraseBinding {
    var type: GameAwardType = GameAwardType.GOLD
    var listener: RewardListener? = null

    fun showAward(gold: Float, activity: FragmentActivity) {
        AdLoader(activity).show(AwardDialogFragment.newInstance(gold), activity.supportFragmentManager, type.name) {
            listener?.finish(gold)
        }
    }
}
