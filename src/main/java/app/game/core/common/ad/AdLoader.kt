package app.game.core.common.ad

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.reward.AdLoader as AdPlacements

/** The game pages' banner: [load] shows the placement in its container through the ad façade. */
object AdLoader {
    fun load(placement: String, container: ViewGroup, owner: LifecycleOwner, callback: (AdStatus) -> Unit) =
        AdPlacements.showAd(placement, container, owner, callback = callback)
}
